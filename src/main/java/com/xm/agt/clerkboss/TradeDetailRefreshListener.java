/*
 * Callbacks for pull-to-refresh and load-more on the trade-detail list. Each one posts its step on
 * the activity's handler to run one second later instead of at once.
 */
package com.xm.agt.clerkboss;

import com.xm.agt.temp.view.OnLoadListener;

class TradeDetailRefreshListener implements OnLoadListener {
	final ClerkBossTradeDetailActivity activity;
	
	TradeDetailRefreshListener(ClerkBossTradeDetailActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onRefresh() {
		activity.handler.postDelayed(new RefreshCompleteRunnable(this), 1000);
	}

	@Override
	public void onLoadMore() {
		activity.handler.postDelayed(new LoadMoreRunnable(this), 1000);
	}

}
