/*
 * Turns each search callback into a new merchant request. The text is stored as the activity's
 * busName before the fetch, and null is stored as empty, which lists all merchants.
 */
package com.xm.agt.salesman;

import com.zenbedor.publib.util.SearchCallback;

class SearchTextListener  implements SearchCallback{

	final MerchantOfSalesManActivity activity; 
	SearchTextListener(MerchantOfSalesManActivity activity) {
		this.activity = activity; 
	}

	@Override
	public void onSearch(String text) {
		if (text == null) {
			activity.busName = "";
		} else {
			activity.busName = text;
		}
		activity.requestMerchants(activity.queryType);
	}
}
