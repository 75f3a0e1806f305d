/*
 * Commits PhotoActivity's edits on click: the shared PictureSelection fields take the activity's
 * lists and count, each recorded name goes to ImageFileUtils.cacheFile with .JPG appended, and
 * then the activity closes.
 */
package com.example.testpic;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener{
	final PhotoActivity activity;
	ConfirmClickListener(PhotoActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// 重新设置之前的两个集合
		PictureSelection.bitmaps = this.activity.ids;
		PictureSelection.selectedPaths = this.activity.paths;
		PictureSelection.loadedCount = this.activity.count;
		
		for (int i = 0; i < this.activity.selectedNames.size(); i++) {
			// The names are base names recorded by DeleteClickListener, so "IMG_01" is passed as
			// "IMG_01.JPG".
			String str = (String) this.activity.selectedNames.get(i) + ".JPG";
			ImageFileUtils.cacheFile(str);
		}
		
		this.activity.finish();
	}
}
