/*
 * Main-thread receiver for the image loader's messages: message 1 refreshes the activity's
 * imageAdapter, and any other code is ignored.
 */
package com.leaf.activity;

import android.os.Handler;
import android.os.Message;

class PublishGridHandler extends Handler {
    final PublishGridAdapter adapter;

    PublishGridHandler(PublishGridAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:

                adapter.activity.imageAdapter.notifyDataSetChanged();
                break;

            default:
                break;
        }

        super.handleMessage(msg);
    }
}
