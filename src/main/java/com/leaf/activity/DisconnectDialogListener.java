/*
 * Confirm-button handler of the disconnection dialog. It sends the user to the login page,
 * reaching the home activity through the task and the connection listener that created it.
 */
package com.leaf.activity;

import android.app.Dialog;
import android.view.View;

import com.leaf.util.AppUtils;
import com.leaf.view.DialogClickListener;

class DisconnectDialogListener implements DialogClickListener {
    final DisconnectDialogTask parent;

    DisconnectDialogListener(DisconnectDialogTask parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(Dialog dialog, View v) {
        AppUtils.gotoLoginPage(parent.listener.activity);
    }
}
