/*
 * Accepts autofocus completions for IDCardActivity at most once per 3000 ms, whatever the success
 * flag, and marks a capture as ready.
 */
package com.zenbedor.opencv.card;

import android.hardware.Camera;

import com.zenbedor.publib.util.ToastHelper;

/** 聚焦后拍照回调 */
class IDCardCaptureFocusCallback implements Camera.AutoFocusCallback {
    final IDCardActivity activity;
    long lastFocusTime;

    IDCardCaptureFocusCallback(IDCardActivity activity) {
        this.activity = activity;
        this.lastFocusTime = 0L;
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        // The first call always passes since lastFocusTime starts at 0; a later one needs 3000 ms
        // or more since the last accepted call.
        if (this.lastFocusTime == 0L || System.currentTimeMillis() - this.lastFocusTime >= 3000L) {
            this.lastFocusTime = System.currentTimeMillis();
            this.activity.failCount = 4;
            this.activity.captureReady = true;
            ToastHelper.show(this.activity, "抓取处理中，请等待");
        }
    }
}
