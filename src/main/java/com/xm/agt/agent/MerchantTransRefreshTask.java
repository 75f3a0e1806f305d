/*
 * Performs a delayed pull-to-refresh of the merchant transaction list. It ends the refresh
 * animation, stamps the current formatted time on the header, and requeries orders from offset 0
 * with the current type.
 */
package com.xm.agt.agent;

import com.zenbedor.publib.util.DateUtil;

class MerchantTransRefreshTask implements Runnable {
	final MerchantTransRefreshListener listener;
	MerchantTransRefreshTask(MerchantTransRefreshListener listener){
		this.listener=listener;
	}
	@Override
    public void run() {
        listener.activity.listView.stopRefresh();
        String currentTime = DateUtil.formatTime(System.currentTimeMillis());
        listener.activity.listView.setRefreshTime(currentTime);
        listener.activity.firstResult = 0;
        listener.activity.queryOrders(listener.activity.type);
    }

}
