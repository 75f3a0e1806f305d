/*
 * Turns the check office list's pull-to-refresh and load-more gestures into tasks posted on the
 * activity's handler after a one-second delay, so they run later on that handler's thread.
 */
package com.xm.agt.agent;

import com.xm.agt.temp.view.OnLoadListener;

class CheckOfficeRefreshListener implements OnLoadListener{
	final CheckOfficeAndSaleActivity activity;
	CheckOfficeRefreshListener(CheckOfficeAndSaleActivity activity){
		this.activity=activity;
	}
	@Override
	public void onRefresh() {
		activity.handler.postDelayed(new RefreshTask(this), 1000);
	}

	@Override
	public void onLoadMore() {
		activity.handler.postDelayed(new LoadMoreTask(this), 1000);
	}
}
