/*
 * Pull gestures on the permission staff list post a refresh or load-more task on the activity's
 * handler, run one second later to end the matching indicator.
 */
package com.xm.agt.merchant;

import com.xm.agt.temp.view.OnLoadListener;

class PermissionRefreshListener implements OnLoadListener {

    final PermissionDistrubutionActivity activity;

    PermissionRefreshListener(PermissionDistrubutionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.handler.postDelayed(new PermissionRefreshTask(this), 1000);
    }

    @Override
    public void onLoadMore() {
        activity.handler.postDelayed(new PermissionLoadMoreTask(this), 1000);
    }
}
