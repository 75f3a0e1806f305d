/*
 * Pull gestures on the transaction list post a refresh or load-more task on the activity's
 * handler, to run one second later on that handler's thread.
 */
package com.xm.agt.merchant;

import com.xm.agt.temp.view.OnLoadListener;

class MerchantRefreshListener implements OnLoadListener {

    final MerchantTransactionActivity activity;

    MerchantRefreshListener(MerchantTransactionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.handler.postDelayed(new MerchantRefreshTask(this), 1000);
    }

    @Override
    public void onLoadMore() {
        activity.handler.postDelayed(new MerchantLoadMoreTask(this), 1000);
    }
}
