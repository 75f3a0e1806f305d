/*
 * Sets the merchant name filter from a search and reloads subordinates with the current query
 * type. The blank check reads the input box, not the text argument.
 */
package com.xm.agt.agent;

import com.zenbedor.publib.util.SearchCallback;

class MyMerchantSearchListener implements SearchCallback{
	final MyMerchantActivity activity;
	MyMerchantSearchListener(MyMerchantActivity activity){
		this.activity=activity;
	}
	@Override
    public void onSearch(String text) {
		if (activity.searchInput.getText().toString().trim().length() == 0) {
			activity.busName = "";
		}else{
			activity.busName = text;
		}
		
		activity.loadSubordinates(activity.queryType);
    }
}
