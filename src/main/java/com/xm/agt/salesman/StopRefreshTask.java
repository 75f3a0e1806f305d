/*
 * A Runnable posted by RefreshListener that ends the list's pull-to-refresh indicator when the
 * handler runs it.
 */
package com.xm.agt.salesman;

class StopRefreshTask implements Runnable{
	final RefreshListener refreshListener; 
	StopRefreshTask(RefreshListener refreshListener) {
		this.refreshListener = refreshListener; 
	}

	@Override
	public void run() {
		refreshListener.activity.merchantList.stopRefresh();
	}
}
