/*
 * Delayed pull-to-refresh for the check office list. It stops the animation, stamps the current
 * time on the header, resets firstResult to 0, and reloads with the current engStatus and
 * recordType.
 */
package com.xm.agt.agent;

import com.zenbedor.publib.util.DateUtil;

class RefreshTask implements Runnable {
	final CheckOfficeRefreshListener listener;
	RefreshTask(CheckOfficeRefreshListener listener){
		this.listener=listener;
	}
	@Override
	public void run() {
		listener.activity.listView.stopRefresh();
		String currentTime = DateUtil.formatTime(System.currentTimeMillis());
		listener.activity.listView.setRefreshTime(currentTime);
		listener.activity.firstResult = 0;
		listener.activity.loadList(listener.activity.engStatus,listener.activity.recordType);
	}

}
