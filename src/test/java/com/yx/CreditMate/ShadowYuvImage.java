/*
 * Decodes the NV21 bytes of the real YuvImage inside rect to ARGB pixels, one at a time, then
 * JPEG-compresses the resulting Bitmap into the stream.
 */
package com.yx.CreditMate;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.YuvImage;

import java.io.OutputStream;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/**
 * 测试用: Robolectric 没有 YuvImage 的原生实现 (compressToJpeg 什么也不写)。这里把 NV21 预览帧
 * 换成 RGB 后压成 JPEG，相机预览回调因此拿到真实的帧。
 */
@Implements(YuvImage.class)
public class ShadowYuvImage {
	@RealObject
	private YuvImage real;

	@Implementation
	protected boolean compressToJpeg(Rect rect, int quality, OutputStream stream) {
		byte[] yuv = real.getYuvData();
		int width = real.getWidth();
		int[] pixels = new int[rect.width() * rect.height()];
		for (int y = rect.top; y < rect.bottom; y++) {
			for (int x = rect.left; x < rect.right; x++) {
				// The NV21 chroma plane follows the luma plane and holds one V,U pair per 2x2
				// block, V first. At 640x480, pixel (5,3) reads 307200 + 640 + 4.
				int uv = width * real.getHeight() + (y / 2) * width + (x & ~1);
				int l = (yuv[y * width + x] & 0xff) - 16;
				int v = (yuv[uv] & 0xff) - 128;
				int u = (yuv[uv + 1] & 0xff) - 128;
				int r = clamp(1.164f * l + 1.596f * v);
				int g = clamp(1.164f * l - 0.813f * v - 0.391f * u);
				int b = clamp(1.164f * l + 2.018f * u);
				pixels[(y - rect.top) * rect.width() + x - rect.left] = 0xff000000 | (r << 16) | (g << 8) | b;
			}
		}
		Bitmap bitmap = Bitmap.createBitmap(pixels, rect.width(), rect.height(), Bitmap.Config.ARGB_8888);
		return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
	}

	/**
	 * Truncates to 0..255 so each channel fits its 8 bits of the packed pixel.
	 */
	private static int clamp(float c) {
		return c < 0 ? 0 : c > 255 ? 255 : (int) c;
	}
}
