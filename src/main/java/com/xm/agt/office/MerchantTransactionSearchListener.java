package com.xm.agt.office;

import com.zenbedor.publib.util.SearchCallback;

class MerchantTransactionSearchListener implements SearchCallback{
	final MerchantTransactionDetailActivity activity;
	MerchantTransactionSearchListener(MerchantTransactionDetailActivity activity){
		this.activity = activity;
	}
	@Override
	public void onSearch(String busName) {
		// Null becomes empty, so busName is never null when queryTransactions runs.
		if(null == busName){
			activity.busName = "";
		}else{
			activity.busName = busName;
		}
		// a new search or filter starts again at the first page
		activity.firstResult = 0;
		activity.queryTransactions(activity.queryType);
	}
}
