/*
 * Click listener that finishes the BaseNewActivity it was built with.
 */
package com.leaf.activity;

import android.view.View;

class FinishClickListener implements View.OnClickListener {

	final BaseNewActivity activity;
	
	FinishClickListener(BaseNewActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
