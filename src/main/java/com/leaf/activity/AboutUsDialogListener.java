/*
 * Dismisses the about-us message dialog when one of its buttons is clicked; the dialog closed is
 * the one given at construction, not the one passed to the click callback.
 */
package com.leaf.activity;

import android.app.Dialog;
import android.view.View;

import com.leaf.dialog.ButtonClickListener;
import com.leaf.dialog.MessageDialog;

class  AboutUsDialogListener implements ButtonClickListener{
	@Override
	public void onButtonClick(Dialog dialog, View v) {
		this.dialog.dismiss();
	}

	AboutUsDialogListener(AboutUsActivity activity, MessageDialog dialog) {
		this.activity = activity;
        this.dialog = dialog;
	}

	final AboutUsActivity activity;
	private final MessageDialog dialog;
}
