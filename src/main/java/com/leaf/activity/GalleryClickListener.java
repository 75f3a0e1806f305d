/*
 * Closes the activity's popup and opens the system picker on external images with request code
 * requestBase plus 200, so its result differs from the camera listener's plus 100.
 */
package com.leaf.activity;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * 图片来源弹窗的“相册”：以requestBase+200的请求码打开相册选图
 */
class GalleryClickListener implements View.OnClickListener {
	final BaseWebActivity activity;

	GalleryClickListener(BaseWebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.popupWindow.dismiss();
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		activity.startActivityForResult(intent, activity.requestBase + 200);
	}
}
