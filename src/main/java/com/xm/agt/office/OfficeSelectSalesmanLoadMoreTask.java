/*
 * Closes salesmanList's load-more footer a second after the gesture; no further salesmen are
 * fetched.
 */
package com.xm.agt.office;

class OfficeSelectSalesmanLoadMoreTask implements Runnable{
	final OfficeSelectSalesmanRefreshListener listener;
	OfficeSelectSalesmanLoadMoreTask(OfficeSelectSalesmanRefreshListener listener){
		this.listener = listener;
	}
	@Override
	public void run() {
		listener.activity.salesmanList.stopLoadMore();
	}
}
