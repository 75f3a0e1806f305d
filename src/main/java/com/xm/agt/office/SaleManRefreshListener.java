/*
 * Defers both list gestures by one second on the activity's handler; the posted tasks change the
 * paging offset and issue the query.
 */
package com.xm.agt.office;

import com.xm.agt.temp.view.OnLoadListener;

class SaleManRefreshListener implements OnLoadListener{
	final SaleManTransListActivity activity;
	SaleManRefreshListener(SaleManTransListActivity activity){
		this.activity = activity;
	}
	@Override
	public void onRefresh() {
		activity.handler.postDelayed(new SaleManRefreshTask(this), 1000);
	}

	@Override
	public void onLoadMore() {
		activity.handler.postDelayed(new SaleManLoadMoreTask(this), 1000);
	}
}
