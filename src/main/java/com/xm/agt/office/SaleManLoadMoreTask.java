/*
 * Loads the next page after the one-second delay. It closes the footer, moves firstResult forward
 * by one page size (for example 40 to 60 with maxResults 20), and queries with queryCode.
 */
package com.xm.agt.office;

class SaleManLoadMoreTask implements Runnable{
	final SaleManRefreshListener refreshListener;
	SaleManLoadMoreTask(SaleManRefreshListener refreshListener){
		this.refreshListener = refreshListener;
	}
	@Override
	public void run() {
		refreshListener.activity.listView.stopLoadMore();
		refreshListener.activity.firstResult = refreshListener.activity.firstResult + refreshListener.activity.maxResults;
		refreshListener.activity.queryMerchants(refreshListener.activity.queryCode);
	}
}
