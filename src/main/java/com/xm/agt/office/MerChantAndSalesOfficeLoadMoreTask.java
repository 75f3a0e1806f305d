/*
 * Posted one second after a load-more gesture; it only closes merchantList's footer indicator and
 * requests no further page.
 */
package com.xm.agt.office;

class MerChantAndSalesOfficeLoadMoreTask implements Runnable{
	final MerChantAndSalesOfficeRefreshListener listener;
	MerChantAndSalesOfficeLoadMoreTask(MerChantAndSalesOfficeRefreshListener listener){
		this.listener = listener;
	}
	@Override
	public void run() {
		listener.activity.merchantList.stopLoadMore();
	}
}
