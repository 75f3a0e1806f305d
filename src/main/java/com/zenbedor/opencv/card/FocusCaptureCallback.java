/*
 * Handles the end of a tap-triggered autofocus by flagging a manual capture on BankInfoActivity,
 * whatever the focus result, and showing a waiting toast. The time gate counts per instance, and
 * requestAutoFocus makes a new instance each time, so the first callback on any instance passes.
 */
package com.zenbedor.opencv.card;

import android.hardware.Camera;

import com.zenbedor.publib.util.ToastHelper;

class FocusCaptureCallback implements Camera.AutoFocusCallback {
    final BankInfoActivity activity;
    long lastFocusTime;

    FocusCaptureCallback(BankInfoActivity activity) {
        this.activity = activity;
        lastFocusTime = 0;
    }

    public void onAutoFocus(boolean success, Camera camera) {
        // at most one manual capture every 3 seconds
        if (lastFocusTime == 0 || System.currentTimeMillis() - lastFocusTime >= 3000) {
            lastFocusTime = System.currentTimeMillis();
            activity.failCount = 4;
            activity.captureReady = true;
            ToastHelper.showToast(activity, "抓取处理中，请等待");
        }
    }
}
