/*
 * Positive-button handler for the upload dialog: it dismisses the dialog and then starts the
 * per-frame face checks through processPhotos.
 */
package com.zenbedor.opencv.livebody;

import android.content.DialogInterface;

class ConfirmClickListener implements DialogInterface.OnClickListener {
	final LiveBodyActivity activity;

	ConfirmClickListener(LiveBodyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();// 关闭对话框
		activity.processPhotos();
	}
}
