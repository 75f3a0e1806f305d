/*
 * Posts a stop task one second after each pull on the salesman list, using the activity's handler
 * as the queue; neither gesture triggers a reload.
 */
package com.xm.agt.office;

import com.xm.agt.temp.view.OnLoadListener;

class OfficeSelectSalesmanRefreshListener implements OnLoadListener{
	final OfficeSelectSalesmanActivity activity;
	OfficeSelectSalesmanRefreshListener(OfficeSelectSalesmanActivity activity){
		this.activity = activity;
	}
	@Override
	public void onRefresh() {
		activity.handler.postDelayed(new OfficeSelectSalesmanRefreshTask(this), 1000);
	}

	@Override
	public void onLoadMore() {
		activity.handler.postDelayed(new OfficeSelectSalesmanLoadMoreTask(this), 1000);
	}
}
