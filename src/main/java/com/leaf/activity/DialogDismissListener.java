/*
 * Dialog button handler that only closes the dialog; it never uses the activity it holds.
 */
package com.leaf.activity;

import android.app.Dialog;
import android.view.View;

import com.leaf.view.DialogClickListener;

class DialogDismissListener implements DialogClickListener {
    final PushMessageDetailActivity activity;

    DialogDismissListener(PushMessageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(Dialog dialog, View v) {
        dialog.dismiss();
    }
}
