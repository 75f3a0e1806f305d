/*
 * Pull gestures on the edit record list post a refresh or load-more task on the activity's
 * handler, run one second later to end the indicator.
 */
package com.xm.agt.merchant;

import com.xm.agt.temp.view.OnLoadListener;

class RecordRefreshListener implements OnLoadListener {

    final PermissionEditRecordActivity activity;

    RecordRefreshListener(PermissionEditRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.handler.postDelayed(new RecordRefreshTask(this), 1000);
    }

    @Override
    public void onLoadMore() {
        activity.handler.postDelayed(new RecordLoadMoreTask(this), 1000);
    }
}
