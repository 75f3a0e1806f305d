/*
 * Answers the record list's refresh and load-more gestures by posting CheckRecordRefreshTask or
 * CheckRecordLoadMoreTask on the activity's handler with a 1000 ms delay, so the paging change and
 * re-query run on that handler.
 */
package com.xm.agt.merchant;

import com.xm.agt.temp.view.OnLoadListener;

/**
 * 对账记录列表的刷新监听器
 */
class CheckRecordRefreshListener implements OnLoadListener {

    final MerchantCheckAndRecordActivity activity;

    CheckRecordRefreshListener(MerchantCheckAndRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.handler.postDelayed(new CheckRecordRefreshTask(this), 1000);
    }

    @Override
    public void onLoadMore() {
        activity.handler.postDelayed(new CheckRecordLoadMoreTask(this), 1000);
    }

}
