/*
 * Ends a pull-to-refresh on merchantList and stamps the header with the current time formatted by
 * TimeUtils; no query is issued, so the list contents stay as they were.
 */
package com.xm.agt.office;

import com.zenbedor.publib.util.TimeUtils;

class MerChantAndSalesOfficeRefreshTask implements Runnable{
	final MerChantAndSalesOfficeRefreshListener listener;
	MerChantAndSalesOfficeRefreshTask(MerChantAndSalesOfficeRefreshListener listener){
		this.listener = listener;
	}
	@Override
	public void run() {
		listener.activity.merchantList.stopRefresh();
		listener.activity.merchantList.setRefreshTime(TimeUtils.format(System.currentTimeMillis()));
	}
}
