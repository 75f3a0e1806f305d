/*
 * After the load-more delay, only ends the staff list's loading indicator; no further page is
 * requested.
 */
package com.xm.agt.merchant;

class PermissionLoadMoreTask implements Runnable {

    final PermissionRefreshListener listener;

    PermissionLoadMoreTask(PermissionRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.staffListView.stopLoadMore();
    }
}
