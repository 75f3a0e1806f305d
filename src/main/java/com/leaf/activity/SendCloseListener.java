/*
 * Close button handler that finishes the publish screen without sending anything.
 */
package com.leaf.activity;

import android.view.View;

class SendCloseListener implements View.OnClickListener {
    final SendYuanQaunActivity activity;

    SendCloseListener(SendYuanQaunActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
