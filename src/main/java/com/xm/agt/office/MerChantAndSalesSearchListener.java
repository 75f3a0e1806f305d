/*
 * Stores the search term in the activity and reruns queryMerchants with the activity's queryType.
 */
package com.xm.agt.office;

import com.zenbedor.publib.util.SearchCallback;

class MerChantAndSalesSearchListener implements SearchCallback{
	final MerChantAndSalesOfOfficeActivity activity;
	MerChantAndSalesSearchListener(MerChantAndSalesOfOfficeActivity activity){
		this.activity = activity;
	}
	@Override
	public void onSearch(String busName) {
		// The input box text is trimmed and checked, so input of only spaces clears busName to
		// empty instead of keeping the raw term.
		if(activity.searchInput.getText().toString().trim().length() == 0){
			activity.busName = "";
		}else{
			activity.busName = busName;
		}
		activity.queryMerchants(activity.queryType);
	}
}
