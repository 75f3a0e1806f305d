/*
 * Defers both pull gestures on the transaction list by one second through the activity's handler;
 * the posted tasks do the actual paging and querying against the same activity.
 */
package com.xm.agt.office;

import com.xm.agt.temp.view.OnLoadListener;

class MerchantTransactionRefreshListener implements OnLoadListener{
	final MerchantTransactionDetailActivity activity;
	MerchantTransactionRefreshListener(MerchantTransactionDetailActivity activity){
		this.activity = activity;
	}
	@Override
	public void onRefresh() {
		activity.handler.postDelayed(new MerchantTransactionRefreshTask(this), 1000);
	}

	@Override
	public void onLoadMore() {
		activity.handler.postDelayed(new MerchantTransactionLoadMoreTask(this), 1000);
	}
}
