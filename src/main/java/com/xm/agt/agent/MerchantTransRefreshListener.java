/*
 * Posts the merchant transaction list's refresh and load-more work as tasks on the activity's
 * handler with a one-second delay, so each gesture triggers a requery later on that handler's
 * thread.
 */
package com.xm.agt.agent;

import com.xm.agt.temp.view.OnLoadListener;

class MerchantTransRefreshListener implements OnLoadListener{
	final MerchantTransListOfAgentActivity activity;
	MerchantTransRefreshListener(MerchantTransListOfAgentActivity activity){
		this.activity=activity;
	}
	@Override
    public void onRefresh() {
        activity.handler.postDelayed(new MerchantTransRefreshTask(this), 1000);
    }

    @Override
    public void onLoadMore() {
        activity.handler.postDelayed(new MerchantTransLoadMoreTask(this), 1000);
    }
}
