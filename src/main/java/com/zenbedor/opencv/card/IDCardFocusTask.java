/*
 * Repeats autofocus on IDCardActivity's camera every 1500 ms until the activity's destroyed flag
 * is set. On API 14 and up, when the camera accepts focus areas, it first sets one centred area
 * and passes an IDCardFocusCallback; otherwise it autofocuses with no callback.
 */
package com.zenbedor.opencv.card;

import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

/** 自动聚焦任务 */
class IDCardFocusTask implements Runnable {
    final IDCardSurfaceCallback callback;
    private final int previewWidth;
    private final int previewHeight;

    IDCardFocusTask(IDCardSurfaceCallback callback, int previewWidth, int previewHeight) {
        this.callback = callback;
        this.previewWidth = previewWidth;
        this.previewHeight = previewHeight;
    }

    @Override
    public void run() {
        if (!this.callback.activity.destroyed) {
            try {
                Camera.Parameters parameters = this.callback.activity.camera.getParameters();
                
                // Focus areas need API 14, and getMaxNumFocusAreas returns 0 when the camera
                // supports none, so such devices take the plain branch.
                if (Build.VERSION.SDK_INT >= 14 && parameters.getMaxNumFocusAreas() > 0) {
                    List<Camera.Area> focusAreas = new ArrayList<>();
                    // 对焦区域使用相机坐标系（-1000 到 1000），预览中心对应 (0, 0)
                    int centerX = 0;
                    int centerY = 0;
                    
                    // The square spans 200 of the 2000 units on each axis, about 1% of the frame;
                    // weight 100 lies within the allowed 1 to 1000.
                    focusAreas.add(new Camera.Area(
                        new Rect(centerX - 100, centerY - 100, centerX + 100, centerY + 100), 
                        100
                    ));
                    
                    parameters.setFocusAreas(focusAreas);
                    this.callback.activity.camera.setParameters(parameters);
                    this.callback.activity.camera.autoFocus(new IDCardFocusCallback(this));
                } else {
                    this.callback.activity.camera.autoFocus(null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            
            // Rescheduled even after an exception, so one failed attempt does not stop later ones.
            this.callback.activity.handler.postDelayed(this, 1500L);
        }
    }
}
