/*
 * DialogClickListener that dismisses the util package's MessageDialog it was built with, ignoring
 * the dialog argument passed to onClick.
 */
package com.leaf.util;

import android.app.Dialog;
import android.view.View;

import com.leaf.view.DialogClickListener;

class CloseDialogListener implements DialogClickListener {

	private final MessageDialog dialog;

	CloseDialogListener(MessageDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(Dialog dialog, View v) {
		this.dialog.dismiss();
	}

}
