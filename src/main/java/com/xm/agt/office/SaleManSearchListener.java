package com.xm.agt.office;

import com.zenbedor.publib.util.SearchCallback;

class SaleManSearchListener implements SearchCallback{
	final SaleManTransListActivity activity;
	SaleManSearchListener(SaleManTransListActivity activity){
		this.activity = activity;
	}
	@Override
	public void onSearch(String busName) {
		// A null term becomes an empty busName before the query runs.
		if(null == busName){
			activity.busName = "";
		}else{
			activity.busName = busName;
		}
		// a new search or filter starts again at the first page
		activity.firstResult = 0;
		activity.queryMerchants(activity.queryCode);
	}
}
