/*
 * Delayed runnable posted by the refresh listener; it only closes the list view's load-more
 * indicator and fetches nothing.
 */
package com.xm.agt.office;

class DistributionMerchantLoadMoreTask implements Runnable{
	final DistributionMerchantRefreshListener listener;
	DistributionMerchantLoadMoreTask(DistributionMerchantRefreshListener listener){
		this.listener = listener;
	}
	@Override
	public void run() {
		listener.activity.listView.stopLoadMore();
	}
}
