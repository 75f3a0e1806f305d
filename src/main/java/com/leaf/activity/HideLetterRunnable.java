/*
 * When run, hides the activity's overlay letter with GONE, which takes it out of the layout.
 */
package com.leaf.activity;

import android.view.View;

class HideLetterRunnable implements Runnable {

	final CityChooseActivity activity;

	HideLetterRunnable(CityChooseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		this.activity.overlayText.setVisibility(View.GONE);
	}
}
