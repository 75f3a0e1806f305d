/*
 * Confirms the processing dialog shown after a repayment request by setting
 * AccountActivity.needRefresh, calling AccountActivity.finishAll and then dismissing the dialog it
 * was built with; the flag is set before the account screens are finished.
 */
package com.leaf.account;

import android.app.Dialog;
import android.view.View;

import com.leaf.util.MessageDialog;
import com.leaf.view.DialogClickListener;

class PayResultDialogListener implements DialogClickListener {
    private final MessageDialog dialog;
    final PayRequestCallback callback;

    PayResultDialogListener(PayRequestCallback callback, MessageDialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(Dialog alertDialog, View button) {
        AccountActivity.needRefresh = true;
        AccountActivity.finishAll();
        dialog.dismiss();
    }
}
