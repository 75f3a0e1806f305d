/*
 * When an autofocus attempt reports failure, cancels that attempt; a successful attempt is left as
 * it is.
 */
package com.zenbedor.opencv.card;

import android.hardware.Camera;

/** 反面自动聚焦回调 */
class IDCardBackFocusCallback implements Camera.AutoFocusCallback {
    final IDCardBackFocusTask focusTask;

    IDCardBackFocusCallback(IDCardBackFocusTask focusTask) {
        this.focusTask = focusTask;
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        if (!success) {
            camera.cancelAutoFocus();
        }
    }
}
