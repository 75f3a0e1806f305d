/*
 * Runnable that ends the host activity's load-more, moves its page offset forward one page, then
 * queries orders again.
 */
package com.xm.agt.clerk.activity;

class ProfitRefreshTask implements Runnable {

	ProfitRefreshTask(ListPullListener listPullListener) {
		this.host = listPullListener;
	}

	final ListPullListener host;

	public void run() {
		host.activity.listView.stopLoadMore();
		host.activity.pageOffset += host.activity.pageSize;
		host.activity
				.queryOrders(host.activity.queryType);
	}
}
