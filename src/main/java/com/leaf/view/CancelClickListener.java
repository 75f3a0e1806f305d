/*
 * Click handler for the popup's cancel option; it only dismisses and calls neither selection hook.
 */
package com.leaf.view;

import android.view.View;
import android.view.View.OnClickListener;

class CancelClickListener implements OnClickListener {
	final ActionPopupWindow popup;

	CancelClickListener(ActionPopupWindow popup) {
		this.popup = popup;
	}
	@Override
	public void onClick(View v) {
		popup.dismiss();
	}
}
