/*
 * Closes the activity's popup and launches the system camera with request code requestBase plus
 * 100, distinct from the gallery listener's plus 200.
 */
package com.leaf.activity;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * 图片来源弹窗的“拍照”：以requestBase+100的请求码打开相机
 */
class CameraClickListener implements View.OnClickListener {
	final BaseWebActivity activity;

	CameraClickListener(BaseWebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.popupWindow.dismiss();
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		activity.startActivityForResult(intent, activity.requestBase + 100);
	}
}
