/*
 * Completes a pull-to-refresh on the transaction list. It hides the header and shows the current
 * time as the last refresh, then resets firstResult to 0 and requeries, so the first page is
 * fetched again.
 */
package com.xm.agt.office;

import com.zenbedor.publib.util.TimeUtils;

class MerchantTransactionRefreshTask implements Runnable{
	final MerchantTransactionRefreshListener listener;
	MerchantTransactionRefreshTask(MerchantTransactionRefreshListener listener){
		this.listener = listener;
	}
	@Override
	public void run() {
		listener.activity.listView.stopRefresh();
		listener.activity.listView.setRefreshTime(TimeUtils.format(System.currentTimeMillis()));
		listener.activity.firstResult = 0;
		listener.activity.queryTransactions(listener.activity.queryType);
	}
}
