/*
 * Answers pull gestures on the merchant distribution list by posting a task on the activity's
 * handler one second later; the tasks only stop the matching spinner, so no data is reloaded.
 */
package com.xm.agt.office;

import com.xm.agt.temp.view.OnLoadListener;

class DistributionMerchantRefreshListener implements OnLoadListener{
	final DistributionMerchantActivity activity;
	DistributionMerchantRefreshListener(DistributionMerchantActivity activity){
		this.activity = activity;
	}
	@Override
	public void onRefresh() {
		activity.handler.postDelayed(new DistributionMerchantRefreshTask(this), 1000);
	}

	@Override
	public void onLoadMore() {
		activity.handler.postDelayed(new DistributionMerchantLoadMoreTask(this), 1000);
	}
}
