/*
 * Removes the photo on the current page of PhotoActivity. Deleting the only remaining photo wipes
 * the shared PictureSelection state and closes the screen. Otherwise the photo leaves the
 * activity's parallel lists, its base name is recorded for ConfirmClickListener, and the pager is
 * rebuilt.
 */
package com.example.testpic;

import android.view.View;

class DeleteClickListener implements View.OnClickListener {
	final PhotoActivity activity;
	DeleteClickListener(PhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		if (this.activity.views.size() == 1) {
			PictureSelection.bitmaps.clear();
			PictureSelection.selectedPaths.clear();
			PictureSelection.loadedCount = 0;
			ImageFileUtils.clearCache();
			this.activity.finish();
		} else {
			// 取被删除图片的文件名（不含扩展名）
			String path = this.activity.paths.get(this.activity.currentIndex);
			int start = path.lastIndexOf("/") + 1;
			int end = path.lastIndexOf(".");
			// For example, "/dcim/IMG_01.JPG" gives "IMG_01"; when the last dot comes before the
			// last slash, as in "/a.b/photo", the name runs to the end and gives "photo".
			String str = path.substring(start, end < start ? path.length() : end);
			
			this.activity.ids.remove(this.activity.currentIndex);
			this.activity.paths.remove(this.activity.currentIndex);
			this.activity.selectedNames.add(str);
			this.activity.count = this.activity.count - 1;
			this.activity.indicatorContainer.removeAllViews();// 删除之后图片指示器的改动
			this.activity.views.remove(this.activity.currentIndex);
			this.activity.pagerAdapter.setViews(this.activity.views);
			// The adapter reports POSITION_NONE for every page, so this call recreates all pages
			// from the shortened list.
			this.activity.pagerAdapter.notifyDataSetChanged();
		}
	}
}
