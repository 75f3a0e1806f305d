/*
 * Runs one second after a pull-to-refresh and closes the list view's refresh header without
 * querying again.
 */
package com.xm.agt.office;

class DistributionMerchantRefreshTask implements Runnable{
	final DistributionMerchantRefreshListener listener;
	DistributionMerchantRefreshTask(DistributionMerchantRefreshListener listener){
		this.listener = listener;
	}
	@Override
	public void run() {
		listener.activity.listView.stopRefresh();
	}
}
