/*
 * Handler for the completion button: it calls the activity's postAuthEvent first and then finishes
 * the activity.
 */
package com.xm.auth;

import android.view.View;

/**
 * 授信完成按钮
 */
class SuccessButtonClickListener implements View.OnClickListener {
	final AuthSuccessActivity activity;
	
	SuccessButtonClickListener(AuthSuccessActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.postAuthEvent();			
		activity.finish();
	}
}
