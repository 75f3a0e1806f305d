/*
 * Runs one second after a pull-to-refresh. It stops the refresh indicator and stamps the current
 * time. It then resets firstResult to 0 and queries with the current typeCode, so
 * ClerkOrderListHandler rebuilds from the first page.
 */
package com.xm.agt.merchant;

import com.zenbedor.publib.util.DateUtil;

/**
 * 交易信息列表的刷新器
 */
class RefreshDoneTask implements Runnable {

    final RefreshListener refreshListener;

    RefreshDoneTask(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    @Override
    public void run() {
        refreshListener.activity.transactionList.stopRefresh();
        refreshListener.activity.transactionList.setRefreshTime(DateUtil.formatTime(System.currentTimeMillis()));
        refreshListener.activity.firstResult = 0;
        refreshListener.activity.queryTransOrders(refreshListener.activity.typeCode);
    }
}
