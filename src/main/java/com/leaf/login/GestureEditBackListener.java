/*
 * Closes GestureEditActivity when the back control is clicked.
 */
package com.leaf.login;

import android.view.View;

class GestureEditBackListener implements View.OnClickListener {

    final GestureEditActivity activity;
    
    GestureEditBackListener(GestureEditActivity activity) {
        this.activity = activity;
    }
    
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
