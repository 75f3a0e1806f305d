/*
 * Schedules the merchant list's refresh and load-more work on the activity's handler after one
 * second. Refresh uses MyMerchantRefreshTask, and load-more uses an AgentStepRunnable built from
 * this listener.
 */
package com.xm.agt.agent;

import com.xm.agt.temp.view.OnLoadListener;

class MyMerchantRefreshListener implements OnLoadListener {
	final MyMerchantActivity activity;
	MyMerchantRefreshListener(MyMerchantActivity activity){
		this.activity=activity;
	}
	@Override
    public void onRefresh() {
        activity.handler.postDelayed(new MyMerchantRefreshTask(this), 1000);
    }

    @Override
    public void onLoadMore() {
        activity.handler.postDelayed(new AgentStepRunnable(this), 1000);
    }
}
