/*
 * After the refresh delay, only ends the record list's refresh indicator, without reloading data.
 */
package com.xm.agt.merchant;

class RecordRefreshTask implements Runnable {

    final RecordRefreshListener listener;

    RecordRefreshTask(RecordRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.listView.stopRefresh();
    }
}
