/*
 * Opens GestureEditActivity's change dialog when the save control is clicked.
 */
package com.leaf.login;

import android.view.View;

class GestureEditSaveListener implements View.OnClickListener {

    final GestureEditActivity activity;
    
    GestureEditSaveListener(GestureEditActivity activity) {
        this.activity = activity;
    }
    
	@Override
	public void onClick(View v) {
		activity.showChangeDialog();
	}

}
