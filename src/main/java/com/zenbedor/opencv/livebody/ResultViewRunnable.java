/*
 * Runs on the main thread after both poses pass, hiding panel ll_02 and showing panel ll_03 to
 * move the screen to its next stage.
 */
package com.zenbedor.opencv.livebody;

import android.view.View;

import org.opencv.livebody.detection.R;

class ResultViewRunnable implements Runnable {
	final LiveBodyActivity activity;

	ResultViewRunnable(LiveBodyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.findViewById(R.id.ll_02).setVisibility(View.GONE);
		activity.findViewById(R.id.ll_03).setVisibility(View.VISIBLE);
	}
}
