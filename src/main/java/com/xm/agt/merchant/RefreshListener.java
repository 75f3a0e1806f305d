/*
 * Answers the transaction list's gestures by posting RefreshDoneTask or LoadMoreDoneTask on the
 * activity's handler with a 1000 ms delay. Each task then adjusts firstResult and re-queries.
 */
package com.xm.agt.merchant;

import com.xm.agt.temp.view.OnLoadListener;

/**
 * 交易信息列表的刷新监听器
 */
class RefreshListener implements OnLoadListener {

    final ClerkTransOrderListActivity activity;

    RefreshListener(ClerkTransOrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.handler.postDelayed(new RefreshDoneTask(this), 1000);
    }

    @Override
    public void onLoadMore() {
        activity.handler.postDelayed(new LoadMoreDoneTask(this), 1000);
    }
}
