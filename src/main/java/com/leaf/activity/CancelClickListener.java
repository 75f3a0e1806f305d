/*
 * Click listener that dismisses the BaseWebActivity's popupWindow, which must already be set when
 * the click arrives.
 */
package com.leaf.activity;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
	final BaseWebActivity activity;

	CancelClickListener(BaseWebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.popupWindow.dismiss();
	}
}
