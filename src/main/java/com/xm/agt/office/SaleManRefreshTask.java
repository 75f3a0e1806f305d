/*
 * Restarts the saleman list from the top. It closes the refresh header, records the current time,
 * sets firstResult to 0 and queries again, so SaleManTransListHandler builds a new adapter instead
 * of appending.
 */
package com.xm.agt.office;

import com.zenbedor.publib.util.TimeUtils;

class SaleManRefreshTask implements Runnable{
	final SaleManRefreshListener refreshListener;
	SaleManRefreshTask(SaleManRefreshListener refreshListener){
		this.refreshListener = refreshListener;
	}
	@Override
	public void run() {
		refreshListener.activity.listView.stopRefresh();
		refreshListener.activity.listView.setRefreshTime(TimeUtils.format(System.currentTimeMillis()));
		refreshListener.activity.firstResult = 0;
		refreshListener.activity.queryMerchants(refreshListener.activity.queryCode);
	}
}
