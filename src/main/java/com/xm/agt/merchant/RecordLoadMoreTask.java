/*
 * After the load-more delay, only ends the record list's loading indicator; nothing more is
 * fetched.
 */
package com.xm.agt.merchant;

class RecordLoadMoreTask implements Runnable {

    final RecordRefreshListener listener;

    RecordLoadMoreTask(RecordRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.listView.stopLoadMore();
    }
}
