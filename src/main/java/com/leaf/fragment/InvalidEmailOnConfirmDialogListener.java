/*
 * Button listener for the invalid-email dialog raised from the confirm button; clicking dismisses
 * the MessageDialog captured at construction and ignores the clickedDialog argument.
 */
package com.leaf.fragment;

import android.app.Dialog;
import android.view.View;

import com.leaf.util.MessageDialog;
import com.leaf.view.DialogClickListener;

class InvalidEmailOnConfirmDialogListener implements DialogClickListener {
    final ChangeEmailFragment fragment;
    private final MessageDialog dialog;

    InvalidEmailOnConfirmDialogListener(ChangeEmailFragment fragment, MessageDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(Dialog clickedDialog, View view) {
        this.dialog.dismiss();
    }
}
