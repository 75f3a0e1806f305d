/*
 * Delayed pull-to-refresh for the check record list. It ends the refresh animation, shows the
 * current formatted time, resets firstResult to 0, and requeries records with the current status
 * and check type.
 */
package com.xm.agt.agent;

import com.zenbedor.publib.util.DateUtil;

class RecordRefreshTask implements Runnable {
	final RecordRefreshListener listener;
	RecordRefreshTask(RecordRefreshListener listener){
		this.listener=listener;
	}
	@Override
    public void run() {
        listener.activity.listView.stopRefresh();
        String currentTime = DateUtil.formatTime(System.currentTimeMillis());
        listener.activity.listView.setRefreshTime(currentTime);
        listener.activity.firstResult = 0;
        listener.activity.queryRecords(listener.activity.status,listener.activity.checkType);
    }

}
