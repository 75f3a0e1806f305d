/*
 * Closes the TestPicActivity passed to the constructor when the clicked view is tapped.
 */
package com.example.testpic;

import android.view.View;

class BackClickListener implements View.OnClickListener{
	final TestPicActivity activity;
	BackClickListener(TestPicActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
