/*
 * Links the business list's refresh and load-more gestures to tasks posted on the check screen's
 * handler. Each task runs after a one-second delay.
 */
package com.xm.agt.agent;

import com.xm.agt.temp.view.OnLoadListener;

//下拉刷新
class CheckMerchantRefreshListener implements OnLoadListener {

	final CheckMerchantActivity owner;

	CheckMerchantRefreshListener(CheckMerchantActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onRefresh() {
		owner.handler.postDelayed(new CheckMerchantRefreshTask(this), 1000);
	}

	@Override
	public void onLoadMore() {
		owner.handler.postDelayed(new CheckMerchantLoadMoreTask(this), 1000);
	}
}
