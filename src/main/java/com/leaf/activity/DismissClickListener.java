/*
 * Click listener that dismisses the BaseWebActivity's popupWindow, doing exactly what
 * CancelClickListener does.
 */
package com.leaf.activity;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
	final BaseWebActivity activity;

	DismissClickListener(BaseWebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.popupWindow.dismiss();
	}
}
