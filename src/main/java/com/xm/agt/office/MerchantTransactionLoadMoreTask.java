/*
 * Fetches the next page one second after a load-more. It closes the footer, advances firstResult
 * by maxResults (for example 0 to 20 when maxResults is 20), then queries again.
 */
package com.xm.agt.office;

class MerchantTransactionLoadMoreTask implements Runnable{
	final MerchantTransactionRefreshListener listener;
	MerchantTransactionLoadMoreTask(MerchantTransactionRefreshListener listener){
		this.listener = listener;
	}
	@Override
	public void run() {
		listener.activity.listView.stopLoadMore();
		listener.activity.firstResult = listener.activity.firstResult + listener.activity.maxResults;
		listener.activity.queryTransactions(listener.activity.queryType);
	}
}
