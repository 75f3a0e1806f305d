package com.leaf.activity;

import android.app.Dialog;
import android.view.View;

import com.leaf.dialog.ButtonClickListener;
import com.leaf.dialog.CustomDialog;

class  AboutUsDialogListener implements ButtonClickListener{
	@Override
	public void onButtonClick(Dialog dialog, View v) {
		this.dialog.dismiss();
	}

	AboutUsDialogListener(AboutUsActivity activity, CustomDialog dialog) {
		this.activity = activity;
        this.dialog = dialog;
	}

	final AboutUsActivity activity;
	private final CustomDialog dialog;
}
