/*
 * Writes JPEG copies of bitmaps into one folder on external storage and deletes them singly or all
 * at once; every method resolves file names against saveDir.
 */
package com.example.testpic;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 选中图片压缩后的副本, 存放在 saveDir 下, 文件名为原图名 + ".JPG"
 */
public class ImageFileUtils {
	public static String saveDir = Environment.getExternalStorageDirectory() + "/CreditMate/photo/";

	public static void saveBitmap(Bitmap bitmap, String name) {
		File dir = new File(saveDir);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		try {
			// The stored name is the given name plus ".JPG", so cacheFile must be passed that full
			// name to find the same file.
			FileOutputStream out = new FileOutputStream(new File(dir, name + ".JPG"));
			// Quality is 90 of 100; an IOException from opening or writing is only printed, and
			// the caller gets no signal.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
			out.flush();
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/** 删除一张图片的副本 */
	public static void cacheFile(String fileName) {
		File file = new File(saveDir, fileName);
		// Only regular files are deleted; a missing name or a directory is left alone.
		if (file.isFile()) {
			file.delete();
		}
	}

	/** 删除全部副本 */
	public static void clearCache() {
		// listFiles returns null when the folder does not exist, so clearing before any save does
		// nothing; subfolders are kept.
		File[] files = new File(saveDir).listFiles();
		if (files != null) {
			for (File file : files) {
				if (file.isFile()) {
					file.delete();
				}
			}
		}
	}
}
