/*
 * Handles the confirm button of GestureEditActivity's password dialog. It submits the typed
 * password only if it has at least 8 characters; otherwise it shows a toast and keeps the dialog
 * open.
 */
package com.leaf.login;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

class GestureConfirmListener implements View.OnClickListener {
    
    final GestureEditActivity activity;
    private final EditText input;
    
    GestureConfirmListener(GestureEditActivity activity, EditText input) {
        this.activity = activity;
        this.input = input;
    }
    
	@Override
	public void onClick(View v) {
		String password = input.getText().toString();
		// The length check alone covers empty text; for example, a 7-character entry is rejected
		// and an 8-character one is accepted.
		if (TextUtils.isEmpty(password) || password.length() < 8) {
			Toast.makeText(activity, "密码格式或者长度不正确", Toast.LENGTH_SHORT).show();
		} else {
			// The password is submitted before the dialog is dismissed.
			activity.submitPattern(password);
			activity.dialog.dismiss();
		}
	}

}
