/*
 * Delays both pull-to-refresh and load-more by one second through the activity's message handler,
 * so the resulting work runs on that handler's thread.
 */
package com.xm.agt.clerk.activity;

import com.xm.agt.temp.view.OnLoadListener;

class ListPullListener implements OnLoadListener {
	final ClerkTransactionDetailActivity activity;

	ListPullListener(ClerkTransactionDetailActivity detailActivity) {
		activity = detailActivity;
	}

	@Override
	public void onRefresh() {
		activity.messageHandler.postDelayed(new ReloadTask(this), 1000L);
	}

	@Override
	public void onLoadMore() {
		activity.messageHandler.postDelayed(new ProfitRefreshTask(this), 1000L);
	}
}
