/*
 * Ends the pull-to-refresh on salesmanList once the one-second delay passes, leaving its items and
 * refresh time untouched.
 */
package com.xm.agt.office;

class OfficeSelectSalesmanRefreshTask implements Runnable{
	final OfficeSelectSalesmanRefreshListener listener;
	OfficeSelectSalesmanRefreshTask(OfficeSelectSalesmanRefreshListener listener){
		this.listener = listener;
	}
	@Override
	public void run() {
		listener.activity.salesmanList.stopRefresh();
	}
}
