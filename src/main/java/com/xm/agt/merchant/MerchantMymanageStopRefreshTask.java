/*
 * Posted by the refresh listener after a pull-to-refresh: closes the refresh header, stamps it
 * with the current time formatted by DateHelper, then reruns the unfiltered merchant query.
 */
package com.xm.agt.merchant;

import com.zenbedor.publib.util.DateHelper;

class MerchantMymanageStopRefreshTask implements Runnable {

	final MerchantMymanageRefreshListener listener;

	MerchantMymanageStopRefreshTask(MerchantMymanageRefreshListener l) {
		listener = l;
	}

	@Override
	public void run() {
		listener.activity.listView.stopRefresh();
		listener.activity.listView
				.setRefreshTime(DateHelper.formatTime(System.currentTimeMillis()));
		listener.activity.queryBusInfo("", "0", "0", "");
	}

}
