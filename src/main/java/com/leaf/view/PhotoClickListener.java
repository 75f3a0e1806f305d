/*
 * Click handler for the popup's photo option: it runs the subclass's onPhotoSelected hook, then
 * dismisses the popup.
 */
package com.leaf.view;

import android.view.View;
import android.view.View.OnClickListener;

class PhotoClickListener implements OnClickListener {
	final ActionPopupWindow popup;

	PhotoClickListener(ActionPopupWindow popup) {
		this.popup = popup;
	}

	
	@Override
	public void onClick(View v) {
		popup.onPhotoSelected();
		popup.dismiss();
	}
	
}
