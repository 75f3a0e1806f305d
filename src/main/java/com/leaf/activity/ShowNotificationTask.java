/*
 * UI-thread task that shows a pushed notice text as an alert on the home activity that received
 * it.
 */
package com.leaf.activity;

import com.leaf.util.AppUtils;

class ShowNotificationTask implements Runnable {
    final PushMessageListener parent;
    private final String message;

    ShowNotificationTask(PushMessageListener parent, String message) {
        this.parent = parent;
        this.message = message;
    }

    @Override
    public void run() {
    	AppUtils.showAlert(parent.activity, message);
    }
}
