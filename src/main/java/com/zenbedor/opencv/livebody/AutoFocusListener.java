/*
 * Autofocus callback for the preview camera: once a focus pass succeeds it cancels autofocus on
 * that camera, and failed passes are ignored.
 */
package com.zenbedor.opencv.livebody;

import android.hardware.Camera;

class AutoFocusListener implements Camera.AutoFocusCallback {

	final PreviewSurfaceCallback owner;

	AutoFocusListener(PreviewSurfaceCallback callback) {
		owner = callback;
	}

	@Override
	public void onAutoFocus(boolean success, Camera camera) {
		if (success) {
			camera.cancelAutoFocus();
		}

	}

}
