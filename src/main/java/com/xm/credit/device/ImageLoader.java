/*
 * Loads a server-stored image into an ImageView with Glide, building the download URL from the
 * current host and the doc id.
 */
package com.xm.credit.device;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 按文件编号 (上传时返回的 docId) 从授信服务器加载图片
 */
public class ImageLoader {

	public static void loadImage(Context context, ImageView imageView, String docId) {
		// A null, empty or "0" id returns early and leaves the view's current image unchanged.
		if (TextUtils.isEmpty(docId) || "0".equals(docId)) {
			return;
		}
		Glide.with(context).load(ApiPaths.host + ApiPaths.downloadPath + "?objId=" + docId).into(imageView);
	}
}
