/*
 * A Runnable posted by RefreshListener that ends the list's load-more indicator when the handler
 * runs it.
 */
package com.xm.agt.salesman;

class StopLoadMoreTask  implements Runnable{
	final RefreshListener refreshListener; 
	StopLoadMoreTask(RefreshListener refreshListener) {
		this.refreshListener = refreshListener; 
	}

	@Override
	public void run() {
		refreshListener.activity.merchantList.stopLoadMore(); 
	}
}
