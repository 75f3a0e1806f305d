/*
 * Runnable posted by OfficeTransactionDetailListener that ends the activity list's pull-to-refresh
 * indicator when run.
 */
package com.xm.agt.office;

class StopRefreshTask implements Runnable {
    final OfficeTransactionDetailListener listener;

    StopRefreshTask(OfficeTransactionDetailListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.listView.stopRefresh();
    }
}
