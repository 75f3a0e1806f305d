/*
 * Negative-button handler for the upload dialog that lets the user record again. It dismisses the
 * dialog, restores the red circle record indicator and reopens the front camera. The preview then
 * runs in portrait on the activity's surface holder.
 */
package com.zenbedor.opencv.livebody;

import android.content.DialogInterface;
import android.hardware.Camera;
import android.hardware.Camera.CameraInfo;
import android.widget.ImageView;

import org.opencv.livebody.detection.R;

class CancelClickListener implements DialogInterface.OnClickListener {
	final LiveBodyActivity activity;

	CancelClickListener(LiveBodyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();// 关闭对话框

		((ImageView) activity.findViewById(R.id.record_rectangle)).setImageResource(R.drawable.cv_circle_red);
		try {
			activity.camera = Camera.open(CameraInfo.CAMERA_FACING_FRONT);
			// Rotating the display by 90 degrees shows the landscape camera image upright in the
			// portrait layout.
			activity.camera.setDisplayOrientation(90);
			activity.camera.setPreviewDisplay(activity.surfaceHolder);
			activity.camera.startPreview();
		} catch (Exception e) {
		}

	}
}
