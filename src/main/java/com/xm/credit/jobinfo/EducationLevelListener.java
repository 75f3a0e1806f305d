/*
 * Receives the chosen education level from the list popup, shows its label and stores the matching
 * code in the fragment's schoolLevelCode, which submitForm sends as schoolLv.
 */
package com.xm.credit.jobinfo;

import com.zenbedor.publib.datepicker.StringItemCallback;

class EducationLevelListener implements StringItemCallback {
    final StudentMessageFragment outerFragment;
    EducationLevelListener(StudentMessageFragment fragment) {
        outerFragment = fragment;
    }

    @Override
	public void onStringSelected(String item, String itemId) {
		// A label other than the four known ones still updates the text but leaves the previous
		// code unchanged.
		outerFragment.tv_sx_schoolroll.setText(item);
		if("博士研究生".equals(item)){
			outerFragment.schoolLevelCode = "BS";
			
		}else if("硕士研究生".equals(item)){
			outerFragment.schoolLevelCode = "SS";
		}else if("本科".equals(item)){
			outerFragment.schoolLevelCode = "BK";
		}else if("专科".equals(item)){
			outerFragment.schoolLevelCode = "ZK";
		}
	}
}
