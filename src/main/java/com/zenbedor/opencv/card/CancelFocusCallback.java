/*
 * After an autofocus run that failed, cancels focusing so that the next periodic request starts
 * fresh.
 */
package com.zenbedor.opencv.card;

import android.hardware.Camera;

class CancelFocusCallback implements Camera.AutoFocusCallback {
	final PeriodicFocusRunnable retryRunnable;
	CancelFocusCallback(PeriodicFocusRunnable retryRunnable) {
		this.retryRunnable = retryRunnable;
	}

	public void onAutoFocus(boolean z, Camera camera) {
		if (!z) {
			camera.cancelAutoFocus();
		}
	}
}
