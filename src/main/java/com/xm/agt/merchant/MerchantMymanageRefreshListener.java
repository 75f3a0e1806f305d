/*
 * Pull-to-refresh and load-more each post a task to the activity's handler. After 1000 ms that
 * task stops the list's indicator and reloads merchants with default query arguments.
 */
package com.xm.agt.merchant;

import com.xm.agt.temp.view.OnLoadListener;

class MerchantMymanageRefreshListener implements OnLoadListener {

	final MerchantMymanageActivity activity;

	MerchantMymanageRefreshListener(MerchantMymanageActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.handler.postDelayed(new MerchantMymanageStopRefreshTask(this), 1000);
	}

	@Override
	public void onLoadMore() {
		activity.handler.postDelayed(new MerchantMymanageStopLoadTask(this), 1000);
	}

}
