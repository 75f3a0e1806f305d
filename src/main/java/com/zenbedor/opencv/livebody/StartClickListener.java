/*
 * Click handler for the start button: it swaps panel ll_01 for ll_02 and requests the first
 * preview frame, which begins pose detection.
 */
package com.zenbedor.opencv.livebody;

import android.view.View;
import android.view.View.OnClickListener;

import org.opencv.livebody.detection.R;

class StartClickListener implements OnClickListener {
	final LiveBodyActivity activity;

	StartClickListener(LiveBodyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.findViewById(R.id.ll_01).setVisibility(View.GONE);
		activity.findViewById(R.id.ll_02).setVisibility(View.VISIBLE);
		activity.captureNextFrame = true;
	}
}
