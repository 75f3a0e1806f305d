package org.opencv.android;

import android.graphics.Bitmap;

import org.opencv.core.CvType;
import org.opencv.core.Mat;

/**
 * Stand-in for OpenCV's Android Bitmap/Mat converter (org.opencv.android.Utils, not served by Maven Central).
 * Copies the pixels in Java: a Bitmap becomes an 8-bit RGBA Mat; an 8-bit Mat of 1 (grey), 3 (RGB) or 4 (RGBA)
 * channels is written into a Bitmap of the same size.
 */
public class Utils {

	public static void bitmapToMat(Bitmap bmp, Mat mat) {
		int width = bmp.getWidth();
		int height = bmp.getHeight();
		int[] pixels = new int[width * height];
		bmp.getPixels(pixels, 0, width, 0, 0, width, height);
		byte[] rgba = new byte[pixels.length * 4];
		for (int i = 0; i < pixels.length; i++) {
			int p = pixels[i];
			rgba[i * 4] = (byte) (p >> 16);
			rgba[i * 4 + 1] = (byte) (p >> 8);
			rgba[i * 4 + 2] = (byte) p;
			rgba[i * 4 + 3] = (byte) (p >>> 24);
		}
		mat.create(height, width, CvType.CV_8UC4);
		mat.put(0, 0, rgba);
	}

	public static void matToBitmap(Mat mat, Bitmap bmp) {
		int width = mat.cols();
		int height = mat.rows();
		if (mat.depth() != CvType.CV_8U || width != bmp.getWidth() || height != bmp.getHeight()) {
			throw new IllegalArgumentException("Mat must be 8-bit and the size of the Bitmap");
		}
		int channels = mat.channels();
		byte[] data = new byte[width * height * channels];
		Mat continuous = mat.isContinuous() ? mat : mat.clone();
		continuous.get(0, 0, data);
		int[] pixels = new int[width * height];
		for (int i = 0; i < pixels.length; i++) {
			int r = data[i * channels] & 0xff;
			int g = channels >= 3 ? data[i * channels + 1] & 0xff : r;
			int b = channels >= 3 ? data[i * channels + 2] & 0xff : r;
			int a = channels == 4 ? data[i * channels + 3] & 0xff : 0xff;
			pixels[i] = (a << 24) | (r << 16) | (g << 8) | b;
		}
		bmp.setPixels(pixels, 0, width, 0, 0, width, height);
	}
}
