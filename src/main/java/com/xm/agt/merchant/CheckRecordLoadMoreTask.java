/*
 * Ends the load-more indicator, advances pageStart by one page (20 becomes 30 when pageSize is 10)
 * and queries again, so CheckRecordHandler appends the reply.
 */
package com.xm.agt.merchant;

/**
 * 对账记录列表的加载器
 */
class CheckRecordLoadMoreTask implements Runnable {

    final CheckRecordRefreshListener refreshListener;

    CheckRecordLoadMoreTask(CheckRecordRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    @Override
    public void run() {
        refreshListener.activity.listView.stopLoadMore();
        refreshListener.activity.pageStart += refreshListener.activity.pageSize;
        refreshListener.activity.queryCashierList();
    }

}
