/*
 * Countdown tick posted on the activity's handler once per second: it decrements the shared static
 * secondsLeft, shows it, and reposts itself while the value is not zero.
 */
package com.zenbedor.opencv.livebody;

class CountdownRunnable implements Runnable {
	final LiveBodyActivity activity;

	CountdownRunnable(LiveBodyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		LiveBodyActivity.secondsLeft--;

		activity.timeView.setText(new StringBuilder().append(LiveBodyActivity.secondsLeft).append("秒").toString());
		// At zero it stops recording through showUploadDialog and flips recording back to false;
		// starting from 12, this takes twelve ticks.
		if (LiveBodyActivity.secondsLeft != 0)
			activity.handler.postDelayed(this, 1000);
		else {
			try {
				activity.showUploadDialog();
				activity.recording = !activity.recording;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
