/*
 * When an autofocus attempt reports failure, cancels that attempt; a successful attempt is left as
 * it is.
 */
package com.zenbedor.opencv.card;

import android.hardware.Camera;

/** 自动聚焦回调 */
class IDCardFocusCallback implements Camera.AutoFocusCallback {
    final IDCardFocusTask focusTask;

    IDCardFocusCallback(IDCardFocusTask focusTask) {
        this.focusTask = focusTask;
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        if (!success) {
            camera.cancelAutoFocus();
        }
    }
}
