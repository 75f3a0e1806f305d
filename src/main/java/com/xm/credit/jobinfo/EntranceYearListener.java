/*
 * Stores the picked entrance year: the text view shows it with the 年 suffix, while schoolEntrance
 * keeps the bare value that submitForm sends.
 */
package com.xm.credit.jobinfo;

import com.zenbedor.publib.datepicker.StringItemCallback;

class EntranceYearListener implements StringItemCallback {
	final StudentMessageFragment outerFragment;
	EntranceYearListener(StudentMessageFragment fragment) {
		outerFragment = fragment;
	}

	@Override
	public void onStringSelected(String item, String itemId) {

		outerFragment.tv_sx_schoolstarttime.setText(item + "年");
		outerFragment.schoolEntrance = item;
	}
}
