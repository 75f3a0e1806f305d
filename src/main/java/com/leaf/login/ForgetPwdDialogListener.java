/*
 * Closes the reset-success dialog and goes back to the login page.
 */
package com.leaf.login;

import android.app.Dialog;
import android.view.View;

import com.leaf.util.AppUtils;
import com.leaf.view.DialogClickListener;

class ForgetPwdDialogListener implements DialogClickListener {

    final ForgetPwdCallback parent;// 父节点

    ForgetPwdDialogListener(ForgetPwdCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(Dialog dialog, View button) {
        // The dialog is dismissed before leaving, so it does not stay attached to the activity
        // being left.
        dialog.dismiss();
        AppUtils.gotoLoginPage(parent.activity);
    }

}
