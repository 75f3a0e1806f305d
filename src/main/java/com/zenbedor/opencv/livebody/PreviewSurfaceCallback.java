/*
 * Ties the front camera to the preview surface's lifetime. On creation it opens the camera, sets
 * portrait orientation, attaches the surface, registers the activity for preview frames and starts
 * the preview. A surface change triggers autofocus when a camera is open. On destruction it
 * releases the camera and stops the detection loop.
 */
package com.zenbedor.opencv.livebody;

import android.hardware.Camera;
import android.hardware.Camera.CameraInfo;
import android.view.SurfaceHolder;

import com.zenbedor.publib.util.ToastHelper;

import java.io.IOException;

class PreviewSurfaceCallback implements SurfaceHolder.Callback {
	final LiveBodyActivity activity;

	PreviewSurfaceCallback(LiveBodyActivity activity) {
		this.activity = activity;
	}

	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		if (activity.camera != null) {
			activity.camera.autoFocus(new AutoFocusListener(this));
		}
	}

	public void surfaceCreated(SurfaceHolder holder) {
		try {
			// If the front camera cannot be opened, for example without camera permission, the
			// user is told and the activity closes.
			activity.camera = Camera.open(CameraInfo.CAMERA_FACING_FRONT);
		} catch (Exception exception) {
			exception.printStackTrace();
			ToastHelper.show(activity, "请打开摄像头权限");
			activity.finish();
			return;
		}
		try {
			Camera.Parameters parameters = activity.camera.getParameters();
			parameters.set("orientation", "portrait");
			parameters.set("rotation", 90);

			activity.camera.setDisplayOrientation(90);
			activity.camera.setParameters(parameters);
			activity.camera.setPreviewDisplay(holder);
			activity.camera.setPreviewCallback(activity);
			activity.camera.startPreview();
		} catch (IOException exception) {
		}
	}

	public void surfaceDestroyed(SurfaceHolder holder) {
		if (activity.camera != null) {
			activity.camera.setPreviewCallback(null);
			activity.camera.stopPreview();

			activity.camera.release();
			activity.camera = null;
		}
		// Clearing running ends the loop in DetectionLoopThread.
		activity.running = false;
	}
}
