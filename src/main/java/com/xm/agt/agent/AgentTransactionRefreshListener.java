/*
 * Links the list's pull-to-refresh and load-more gestures to tasks posted on the screen's handler.
 * Each task runs one second later on that handler's thread, which keeps the list updates on the
 * handler's looper.
 */
package com.xm.agt.agent;

import com.xm.agt.temp.view.OnLoadListener;

//下拉刷新
class AgentTransactionRefreshListener implements OnLoadListener {

    final AgentTransactionDetailActivity owner;

    AgentTransactionRefreshListener(AgentTransactionDetailActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onRefresh() {
        owner.handler.postDelayed(new AgentTransactionRefreshTask(this), 1000);
    }

    @Override
    public void onLoadMore() {
        owner.handler.postDelayed(new AgentTransactionLoadMoreTask(this), 1000);
    }
}
