/*
 * Holds static selection state shared across the picture screens and decodes image files at
 * reduced size. Both decoders first read only the bounds. They then double the sample size until
 * the longer side divided by it fits the limit, and decode with that sample.
 */
package com.example.testpic;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发帖时选中的图片 (最多9张): selectedPaths 为选中的文件路径, bitmaps 为已解码的图片,
 * 与 selectedPaths 一一对应, loadedCount 为已解码的张数; cachedImages 为相册缩略图缓存
 */
public class PictureSelection {
	public static List<String> selectedPaths = new ArrayList<String>();
	public static List<Bitmap> bitmaps = new ArrayList<Bitmap>();
	public static int loadedCount = 0;
	public static Map<String, Bitmap> cachedImages = new HashMap<String, Bitmap>();

	/** 按比例缩小解码, 长边不超过 1000 像素 */
	public static Bitmap loadBitmap(String path) throws IOException {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int sample = 1;
		// Example: a 4000x3000 image tests 4000, 2000, then 1000, which is not above 1000, so
		// sample is 4 and the result is about 1000x750; if the bounds cannot be read the sizes are
		// not positive and sample stays 1.
		while (Math.max(options.outWidth, options.outHeight) / sample > 1000) {
			sample *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sample;
		Bitmap bitmap = BitmapFactory.decodeFile(path, options);
		// A file that cannot be decoded is reported as an IOException rather than a null result.
		if (bitmap == null) {
			throw new IOException("无法读取图片: " + path);
		}
		return bitmap;
	}

	/** 相册缩略图 (约 200 像素), 解码一次后缓存 */
	static Bitmap loadThumbnail(String path) {
		// Keyed by path; nothing in this class removes entries, so each thumbnail decoded here
		// stays in memory.
		Bitmap bitmap = cachedImages.get(path);
		if (bitmap == null) {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(path, options);
			int sample = 1;
			while (Math.max(options.outWidth, options.outHeight) / sample > 200) {
				sample *= 2;
			}
			options.inJustDecodeBounds = false;
			options.inSampleSize = sample;
			bitmap = BitmapFactory.decodeFile(path, options);
			// A failed decode is not cached, so null is returned and the next call tries again.
			if (bitmap != null) {
				cachedImages.put(path, bitmap);
			}
		}
		return bitmap;
	}
}
