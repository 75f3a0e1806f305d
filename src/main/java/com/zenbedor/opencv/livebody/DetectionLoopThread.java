/*
 * Background loop that, while the activity's running flag holds, runs pose detection on each frame
 * marked ready and then clears the mark.
 */
package com.zenbedor.opencv.livebody;

class DetectionLoopThread extends Thread {
	final LiveBodyActivity activity;

	DetectionLoopThread(LiveBodyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		while (activity.running) {
			if (activity.frameReady) {
				activity.detectPose();
				activity.frameReady = false;
			}
		}
	}
}
