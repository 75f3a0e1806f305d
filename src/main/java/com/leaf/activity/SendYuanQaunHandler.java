/*
 * Main-thread handler for the publish screen: message 1 sends the text post through submitContent,
 * and other codes are ignored.
 */
package com.leaf.activity;

import android.os.Handler;
import android.os.Message;

class SendYuanQaunHandler extends Handler {
    final SendYuanQaunActivity activity;

    SendYuanQaunHandler(SendYuanQaunActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                activity.submitContent();
                break;
            default:
                break;
        }
        super.handleMessage(msg);
    }
}
