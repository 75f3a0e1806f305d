/*
 * After the refresh delay, only ends the staff list's refresh indicator; the data is not reloaded.
 */
package com.xm.agt.merchant;

class PermissionRefreshTask implements Runnable {

    final PermissionRefreshListener listener;

    PermissionRefreshTask(PermissionRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.staffListView.stopRefresh();
    }
}
