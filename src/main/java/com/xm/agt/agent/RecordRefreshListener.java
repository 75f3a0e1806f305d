/*
 * Routes the check record list's refresh and load-more gestures to RecordRefreshTask and
 * RecordLoadMoreTask, posted on the activity's handler with a one-second delay.
 */
package com.xm.agt.agent;

import com.xm.agt.temp.view.OnLoadListener;

class RecordRefreshListener implements OnLoadListener {
	final CheckOfficeAndSaleRecordActivity activity;
	RecordRefreshListener(CheckOfficeAndSaleRecordActivity activity){
		this.activity=activity;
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
