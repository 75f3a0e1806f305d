/*
 * Blurs a bitmap with a box filter, done as two one-dimensional passes over its ARGB pixel array,
 * first along rows then along columns, and writes the result to a new ARGB_8888 bitmap.
 */
package com.leaf.util;

import android.graphics.Bitmap;

/**
 * 图片处理
 */
public class ImageUtils {

	/** 模糊处理 (横竖两遍均值模糊), 返回新图 */
	public static Bitmap blur(Bitmap source, int radius) {
		int w = source.getWidth(), h = source.getHeight();
		int[] pixels = new int[w * h];
		source.getPixels(pixels, 0, w, 0, 0, w, h);
		pixels = blurPass(pixels, w, h, radius, 1, w);
		// In the column pass, rows and columns swap roles: h pixels per line stepping by w, and w
		// lines one pixel apart.
		pixels = blurPass(pixels, h, w, radius, w, 1);
		Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		result.setPixels(pixels, 0, w, 0, 0, w, h);
		return result;
	}

	// 沿一个方向求 2*radius+1 个像素的均值: len 个像素一行, 共 lines 行, step 为行内步长, lineStep 为行间步长
	private static int[] blurPass(int[] in, int len, int lines, int radius, int step, int lineStep) {
		int[] out = new int[in.length];
		for (int line = 0; line < lines; line++) {
			int base = line * lineStep;
			for (int i = 0; i < len; i++) {
				int a = 0, r = 0, g = 0, b = 0, n = 0;
				// The window is clipped at the edges and n counts what remains, so with radius 2
				// pixel 0 averages only pixels 0 to 2.
				for (int k = Math.max(0, i - radius); k <= Math.min(len - 1, i + radius); k++) {
					int c = in[base + k * step];
					a += c >>> 24;
					r += (c >> 16) & 0xff;
					g += (c >> 8) & 0xff;
					b += c & 0xff;
					n++;
				}
				out[base + i * step] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
			}
		}
		return out;
	}
}
