/*
 * Polls IDCardBackActivity while running is true; for each frame flagged by frameReady it calls
 * checkFrame and only then clears the flag.
 */
package com.zenbedor.opencv.card;

/** 后台工作线程，用于处理抓取的图像帧 */
class IDCardBackWorkerThread extends Thread {
    final IDCardBackActivity activity;

    IDCardBackWorkerThread(IDCardBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        while (this.activity.running) {
            if (this.activity.frameReady) {
                this.activity.checkFrame();
                this.activity.frameReady = false;
            }
        }
    }
}
