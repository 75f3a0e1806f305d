/*
 * Button listener for the unsupported-domain dialog; clicking only dismisses the MessageDialog
 * captured at construction, so the form stays open for another email.
 */
package com.leaf.fragment;

import android.app.Dialog;
import android.view.View;

import com.leaf.util.MessageDialog;
import com.leaf.view.DialogClickListener;

class UnsupportedDomainDialogListener implements DialogClickListener {
    final ChangeEmailFragment fragment;
    private final MessageDialog dialog;

    UnsupportedDomainDialogListener(ChangeEmailFragment fragment, MessageDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(Dialog clickedDialog, View view) {
        this.dialog.dismiss();
    }
}
