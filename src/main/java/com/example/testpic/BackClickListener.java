package com.example.testpic;

import android.view.View;

class BackClickListener implements View.OnClickListener{
	final TestPicActivity activity;
	BackClickListener(TestPicActivity paramTestPicActivity){
		activity = paramTestPicActivity;
	}
	
	@Override
	public void onClick(View paramView) {
		activity.finish();
	}
}
