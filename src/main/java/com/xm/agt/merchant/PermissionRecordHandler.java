/*
 * Ignores messages: handleMessage has an empty body, so anything sent to this handler has no
 * effect.
 */
package com.xm.agt.merchant;

import android.os.Handler;
import android.os.Message;

class PermissionRecordHandler extends Handler {

    final PermissionEditRecordActivity activity;

    PermissionRecordHandler(PermissionEditRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {

    }
}
