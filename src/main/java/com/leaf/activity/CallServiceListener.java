/*
 * Dialog button handler for the about-us screen that places a phone call through an ACTION_CALL
 * intent and then dismisses the dialog it was given.
 */
package com.leaf.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.leaf.dialog.ButtonClickListener;
import com.leaf.dialog.MessageDialog;

class CallServiceListener implements ButtonClickListener {
    final AboutUsActivity activity;
    private final MessageDialog dialog;

    CallServiceListener(AboutUsActivity activity, MessageDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onButtonClick(Dialog clickedDialog, View v) {

        // ACTION_CALL dials straight away instead of opening the dialer, so the app needs the
        // CALL_PHONE permission for this intent to start.
        Intent intent = new Intent("android.intent.action.CALL",
                Uri.parse("tel:4001234567"));
        activity.startActivity(intent);
        // This dismisses the dialog passed to the constructor, not the clickedDialog argument.
        dialog.dismiss();
    }
}
