/*
 * Dismisses GestureEditActivity's dialog without submitting anything.
 */
package com.leaf.login;

import android.view.View;

class GestureDismissListener implements View.OnClickListener {
    
    final GestureEditActivity activity;
    
    GestureDismissListener(GestureEditActivity activity) {
        this.activity = activity;
    }
    
	@Override
	public void onClick(View v) {
		activity.dialog.dismiss();
	}

}
