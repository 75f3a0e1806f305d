/*
 * ButtonClickListener that dismisses the dialog package's MessageDialog it was built with,
 * ignoring the dialog argument passed on click.
 */
package com.leaf.util;

import android.app.Dialog;
import android.view.View;

class CloseMessageDialogListener implements
		com.leaf.dialog.ButtonClickListener {

	private final com.leaf.dialog.MessageDialog dialog;

	CloseMessageDialogListener(com.leaf.dialog.MessageDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onButtonClick(Dialog dialog, View v) {
		this.dialog.dismiss();
	}

}
