/*
 * Scrolls the city list to the first row of a touched letter and shows that letter in an overlay
 * for 1.5 seconds.
 */
package com.leaf.activity;

import android.view.View;

import com.leaf.view.LetterChangeListener;

class LetterIndexListener implements LetterChangeListener {
	final CityChooseActivity activity;

	LetterIndexListener(CityChooseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTouchingLetterChanged(String s) {
		// Letters that have no cities are ignored.
		if (this.activity.letterPositions.get(s) != null) {
			int indexPosition = this.activity.letterPositions.get(s);
			this.activity.cityListView.setSelection(indexPosition);

			// show the selected letter briefly as an overlay
			this.activity.overlayText.setText(this.activity.letters[indexPosition]);
			this.activity.overlayText.setVisibility(View.VISIBLE);
			// Removing the pending hide first makes repeated touches restart the 1500 ms delay, so
			// an earlier post cannot hide the new letter.
			this.activity.handler.removeCallbacks(this.activity.overlayThread);
			this.activity.handler.postDelayed(this.activity.overlayThread, 1500);

		}
	}
}
