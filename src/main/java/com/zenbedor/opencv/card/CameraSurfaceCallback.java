/*
 * Opens and configures the back camera for BankInfoActivity when its preview surface appears, and
 * starts a preview that feeds the activity's onPreviewFrame. When the surface goes, it releases
 * the camera. It writes activity.camera and activity.running, which the activity and the focus
 * helpers read.
 */
package com.zenbedor.opencv.card;

import android.hardware.Camera;
import android.os.Build;
import android.view.SurfaceHolder;

import com.zenbedor.publib.util.ToastHelper;

import java.io.IOException;

class CameraSurfaceCallback implements SurfaceHolder.Callback {
    final BankInfoActivity activity;

    CameraSurfaceCallback(BankInfoActivity activity) {
        this.activity = activity;
    }
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Each size change posts one more PeriodicFocusRunnable after 1.5 s, and each copy reposts
        // itself, so repeated changes leave several running.
        activity.handler.postDelayed(new PeriodicFocusRunnable(this, width, height), 1500);
    }

    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // The no-argument open picks the first back-facing camera; if it cannot be opened, the
            // user is told and the activity finishes.
            activity.camera = android.hardware.Camera.open();
        } catch (Exception e) {
            e.printStackTrace();
            ToastHelper.showToast(activity,"请打开摄像头权限");
            activity.finish();
            return;
        }
        try {
            Camera.Parameters parameters = activity.camera.getParameters();
            parameters.set("orientation", "portrait");
            // The "rotation" value applies to captured pictures and setDisplayOrientation only to
            // the on-screen preview, so preview frames still arrive unrotated.
            parameters.set("rotation", 90);
            activity.camera.setDisplayOrientation(90);
            try {
                if (Build.VERSION.SDK_INT >= 14) {
                    if (!Build.MODEL.equals("GT-I9100")) {
                        parameters.setRecordingHint(true);
                    }
                }
                if (parameters.getSupportedFocusModes().contains("continuous-picture")) {
                    parameters.setFocusMode("continuous-picture");
                } else {
                    parameters.setFocusMode("auto");
                }

                activity.camera.setParameters(parameters);
            } catch (Exception ex2) {
                // A rejected parameter set is only logged; the preview still starts with the
                // camera's defaults.
                ex2.printStackTrace();
            }
            activity.camera.setPreviewDisplay(holder);
            activity.camera.setPreviewCallback(activity);
            activity.camera.startPreview();
        } catch (IOException e2) {
            ToastHelper.showToast(activity,"请打开摄像头权限");
            activity.finish();
        }
    }

    public void surfaceDestroyed(SurfaceHolder holder) {
        if (activity.camera != null) {
            // The preview callback is removed before the camera is released, so no frame reaches
            // onPreviewFrame afterwards. The null camera is what focusAtPoint checks.
            activity.camera.setPreviewCallback(null);
            activity.camera.stopPreview();
            activity.camera.release();
            activity.camera = null;
            activity.running = false;
        }
    }
}
