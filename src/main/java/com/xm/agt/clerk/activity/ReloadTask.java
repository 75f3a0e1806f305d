/*
 * Stops the refresh indicator, resets to the first page and queries again, so updateList rebuilds
 * the adapter.
 */
package com.xm.agt.clerk.activity;

class ReloadTask implements Runnable {
	final ListPullListener listener;

	ReloadTask(ListPullListener listener_) {
		listener = listener_;
	}

	@Override
	public void run() {
		listener.activity.listView.stopRefresh();
		listener.activity.pageOffset = 0;
		listener.activity.queryOrders(listener.activity.queryType);
	}
}
