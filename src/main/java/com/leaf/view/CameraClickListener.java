/*
 * Click handler for the popup's camera option: it runs the subclass's onCameraSelected hook first,
 * then dismisses the popup.
 */
package com.leaf.view;

import android.view.View;
import android.view.View.OnClickListener;

class CameraClickListener implements OnClickListener {
	final ActionPopupWindow popup;

	CameraClickListener(ActionPopupWindow action) {
		this.popup = action;
	}	
	
	@Override
	public void onClick(View v) {
		popup.onCameraSelected();
		popup.dismiss();
	}
}
