/*
 * Handles pull gestures on the merchant list. Through the activity's handler, it posts a task that
 * stops the refresh or load-more indicator after 1000 ms; no data is refetched.
 */
package com.xm.agt.salesman;

import com.xm.agt.temp.view.OnLoadListener;

class RefreshListener implements OnLoadListener{ 

	final MerchantOfSalesManActivity activity; 
	 
	RefreshListener(MerchantOfSalesManActivity activity) {
		super();
		this.activity = activity;
	}
	@Override
	public void onRefresh() {
		activity.handler.postDelayed(new StopRefreshTask(RefreshListener.this), 1000);
	}
	@Override
	public void onLoadMore() {
		activity.handler.postDelayed(new StopLoadMoreTask(RefreshListener.this), 1000);
	}
}
