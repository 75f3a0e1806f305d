/*
 * Re-focuses the camera at the center of the preview every 1.5 seconds until BankInfoActivity is
 * destroyed, reaching the activity's camera and handler through CameraSurfaceCallback. Each run
 * sets a small center focus area when the camera supports one, then starts an autofocus whose
 * failures CancelFocusCallback cancels.
 */
package com.zenbedor.opencv.card;

import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

class PeriodicFocusRunnable implements Runnable {
    final CameraSurfaceCallback surfaceCallback;
    private final int viewWidth;
    private final int viewHeight;

    PeriodicFocusRunnable(CameraSurfaceCallback surfaceCallback, int viewWidth, int viewHeight) {
        this.surfaceCallback = surfaceCallback;
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
    }

    public void run() {
        // Once destroyed is set, the runnable returns without reposting, which ends the cycle.
        if (!surfaceCallback.activity.destroyed) {
            try {
                // If camera is already null after surfaceDestroyed, this throws; the exception is
                // printed and the runnable still reposts below.
                Camera.Parameters parameters = this.surfaceCallback.activity.camera.getParameters();
                if (Build.VERSION.SDK_INT >= 14) {
                    if (parameters.getMaxNumFocusAreas() > 0) {
                        List<Camera.Area> areas = new ArrayList<Camera.Area>();
                        // A 200x200 area centred on the view, in the camera's -1000..1000 grid,
                        // where the centre of the view is (0, 0): (-100, -100, 100, 100).
                        int x = 0;
                        int y = 0;
                        int left = x - 100;
                        int top = y - 100;
                        int right = x + 100;
                        int bottom = y + 100;
                        areas.add(new Camera.Area(new Rect(left, top, right, bottom), 100));
                        parameters.setFocusAreas(areas);

                        surfaceCallback.activity.camera.setParameters(parameters);
                    } else {
                        surfaceCallback.activity.camera.autoFocus(null);
                    }
                } else {
                    surfaceCallback.activity.camera.autoFocus(null);
                }

                surfaceCallback.activity.camera.autoFocus(new CancelFocusCallback(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reposts regardless of success, so one failed run does not stop the periodic
            // refocusing.
            surfaceCallback.activity.handler.postDelayed(this, 1500);
        }
    }
}
