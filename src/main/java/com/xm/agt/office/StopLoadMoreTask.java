/*
 * Runnable posted by OfficeTransactionDetailListener that ends the activity list's load-more
 * indicator when run.
 */
package com.xm.agt.office;

class StopLoadMoreTask implements Runnable {
    final OfficeTransactionDetailListener listener;

    StopLoadMoreTask(OfficeTransactionDetailListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.listView.stopLoadMore();
    }
}
