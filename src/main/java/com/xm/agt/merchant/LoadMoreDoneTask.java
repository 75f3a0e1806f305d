/*
 * Ends the load-more indicator and advances firstResult by one page (0 becomes 20 when maxResults
 * is 20). It then queries with the current typeCode, so ClerkOrderListHandler appends the reply.
 */
package com.xm.agt.merchant;

/**
 * 交易信息列表的加载器
 */
class LoadMoreDoneTask implements Runnable {

    final RefreshListener refreshListener;

    LoadMoreDoneTask(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    @Override
    public void run() {
        refreshListener.activity.transactionList.stopLoadMore();
        refreshListener.activity.firstResult += refreshListener.activity.maxResults;
        refreshListener.activity.queryTransOrders(refreshListener.activity.typeCode);
    }
}
