/*
 * Posted by the refresh listener for load-more: hides the load-more footer, then reruns the
 * unfiltered merchant query with default arguments.
 */
package com.xm.agt.merchant;

class MerchantMymanageStopLoadTask implements Runnable {

	final MerchantMymanageRefreshListener listener;

	MerchantMymanageStopLoadTask(MerchantMymanageRefreshListener l) {
		listener = l;
	}

	@Override
	public void run() {
		listener.activity.listView.stopLoadMore();
		listener.activity.queryBusInfo("", "0", "0", "");
	}

}
