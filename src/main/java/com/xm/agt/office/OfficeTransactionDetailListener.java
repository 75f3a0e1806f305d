/*
 * Answers the list's refresh and load-more calls without loading anything: each posts a task on
 * the activity's handler that ends the matching indicator one second later.
 */
package com.xm.agt.office;

import com.xm.agt.temp.view.OnLoadListener;

class OfficeTransactionDetailListener implements OnLoadListener {

    final OfficeTransactionDetailActivity activity;

    OfficeTransactionDetailListener(OfficeTransactionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.handler.postDelayed(new StopRefreshTask(this), 1000);
    }

    @Override
    public void onLoadMore() {
        activity.handler.postDelayed(new StopLoadMoreTask(this), 1000);
    }
}
