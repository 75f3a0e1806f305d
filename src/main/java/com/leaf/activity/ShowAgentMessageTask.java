/*
 * UI-thread task for an agent upgrade push. It refreshes the home fragment's type title and then
 * shows the pushed message in an alert.
 */
package com.leaf.activity;

import com.leaf.fragment.HomeFragment;
import com.leaf.util.AppUtils;

class ShowAgentMessageTask implements Runnable {
    final PushMessageListener parent;
    private final String message;

    ShowAgentMessageTask(PushMessageListener parent, String message) {
        this.parent = parent;
        this.message = message;
    }

    @Override
    public void run() {
        ((HomeFragment) parent.activity.homeFragment).updateTypeTitle();
        AppUtils.showAlert(parent.activity, message);
    }
}
