/*
 * Runs one second after a pull-to-refresh. It stops the refresh indicator and stamps the formatted
 * current time. It then resets pageStart to 0 and queries again, so CheckRecordHandler builds a
 * fresh adapter instead of appending.
 */
package com.xm.agt.merchant;

/**
 * 对账记录列表的刷新器
 */
class CheckRecordRefreshTask implements Runnable {

    final CheckRecordRefreshListener refreshListener;

    CheckRecordRefreshTask(CheckRecordRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    @Override
    public void run() {
        refreshListener.activity.listView.stopRefresh();
        refreshListener.activity.listView.setRefreshTime(com.zenbedor.publib.util.DateUtil.formatTime(System.currentTimeMillis()));
        refreshListener.activity.pageStart = 0;
        refreshListener.activity.queryCashierList();
    }

}
