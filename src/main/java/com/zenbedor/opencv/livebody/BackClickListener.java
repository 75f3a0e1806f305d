/*
 * Click handler for the back view that closes the live-body activity by calling its finish method.
 */
package com.zenbedor.opencv.livebody;

import android.view.View;
import android.view.View.OnClickListener;

class BackClickListener implements OnClickListener {
	final LiveBodyActivity activity;

	BackClickListener(LiveBodyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
