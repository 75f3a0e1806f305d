/*
 * Links the record list's pull-to-refresh and load-more gestures to tasks posted on the record
 * screen's handler. Each task runs one second later on that handler's thread.
 */
package com.xm.agt.agent;

import com.xm.agt.temp.view.OnLoadListener;

//下拉刷新
class CheckMerchantRecordRefreshListener implements OnLoadListener {

    final CheckMerchantRecordActivity owner;

    CheckMerchantRecordRefreshListener(CheckMerchantRecordActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onRefresh() {
        owner.handler.postDelayed(new CheckMerchantRecordRefreshTask(this), 1000);
    }

    @Override
    public void onLoadMore() {
        owner.handler.postDelayed(new CheckMerchantRecordLoadMoreTask(this), 1000);
    }
}
