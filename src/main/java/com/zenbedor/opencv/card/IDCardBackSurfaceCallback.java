/*
 * Ties the camera to the preview surface of IDCardBackActivity. surfaceCreated opens and
 * configures the camera and starts the preview with the activity receiving frames; surfaceChanged
 * schedules IDCardBackFocusTask after 1500 ms; surfaceDestroyed releases the camera and clears
 * running, which ends IDCardBackWorkerThread's loop. A camera that cannot be opened or attached
 * leads to a permission toast and finish.
 */
package com.zenbedor.opencv.card;

import android.hardware.Camera;
import android.os.Build;
import android.view.SurfaceHolder;

import com.zenbedor.publib.util.ToastHelper;

import java.io.IOException;

/** 身份证反面扫描相机Surface回调 */
class IDCardBackSurfaceCallback implements SurfaceHolder.Callback {
    final IDCardBackActivity activity;

    IDCardBackSurfaceCallback(IDCardBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // 启动自动聚焦任务
        this.activity.handler.postDelayed(new IDCardBackFocusTask(this, width, height), 1500L);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Returning after the failure keeps the setup below from running without a camera.
        try {
            // 尝试打开相机
            this.activity.camera = Camera.open();
        } catch (Exception e) {
            e.printStackTrace();
            ToastHelper.show(this.activity, "请打开摄像头权限");
            this.activity.finish();
            return;
        }
        
        try {
            // 配置相机参数
            Camera.Parameters parameters = this.activity.camera.getParameters();
            
            parameters.set("orientation", "portrait");
            parameters.set("rotation", 90);
            this.activity.camera.setDisplayOrientation(90);
            
            // Kept in its own try so a device that rejects these settings still gets a preview;
            // setRecordingHint needs API 14 and is skipped for one named model.
            try {
                // 仅在 SDK 14 及以上设置
                if (Build.VERSION.SDK_INT >= 14) {
                    // 除 GT-I9100 外其他手机设置为true
                    if (!Build.MODEL.equals("GT-I9100")) {
                        parameters.setRecordingHint(true);
                    }
                }
                
                // Continuous picture focus is preferred; FOCUS_MODE_AUTO is the fallback.
                if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                    parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                } else {
                    parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                }
                
                this.activity.camera.setParameters(parameters);
            } catch (Exception e) {
                e.printStackTrace();
            }
            
            this.activity.camera.setPreviewDisplay(holder);
            // The activity receives each preview frame through its own PreviewCallback.
            this.activity.camera.setPreviewCallback(this.activity);
            this.activity.camera.startPreview();
        } catch (IOException e) {
            ToastHelper.show(this.activity, "请打开摄像头权限");
            this.activity.finish();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (this.activity.camera != null) {
            // Cleared before stopping and releasing so no frame is delivered to the activity for a
            // released camera.
            this.activity.camera.setPreviewCallback(null);
            this.activity.camera.stopPreview();
            this.activity.camera.release();
            this.activity.camera = null;
            this.activity.running = false;
        }
    }
}
