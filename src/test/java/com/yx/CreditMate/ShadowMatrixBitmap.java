/*
 * Makes Bitmap.createBitmap with a Matrix fill in real pixels when the picker chooses this shadow.
 * The legacy shadow is called first only for the output size. Each output pixel's centre, shifted
 * by the mapped bounds' top-left corner, is then mapped back through the inverse matrix and copied
 * from the nearest source pixel.
 */
package com.yx.CreditMate;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.GraphicsShadowPicker;
import org.robolectric.shadows.ShadowLegacyBitmap;
import org.robolectric.shadows.ShadowNativeBitmap;

/**
 * 测试用: Robolectric 的 legacy Bitmap 在 createBitmap(..., Matrix, ...) 时只算尺寸、不复制像素
 * (旋转、缩放后的图是空白的)。这里按矩阵把像素真的映射过去 (最近邻)。
 */
@Implements(value = Bitmap.class, shadowPicker = ShadowMatrixBitmap.Picker.class)
public class ShadowMatrixBitmap extends ShadowLegacyBitmap {

	/** Native graphics (the start's screenshots) keeps Robolectric's native Bitmap, which maps pixels itself. */
	public static final class Picker extends GraphicsShadowPicker<Object> {
		public Picker() {
			super(ShadowMatrixBitmap.class, ShadowNativeBitmap.class);
		}
	}

	@Implementation
	protected static Bitmap createBitmap(Bitmap src, int x, int y, int width, int height, Matrix m, boolean filter) {
		Bitmap plain = ShadowLegacyBitmap.createBitmap(src, x, y, width, height, m, filter);
		if (m == null || m.isIdentity()) {
			return plain;
		}
		// The mapped bounds can start below zero: a 90° rotation of a 100x50 region spans x -50..0
		// and y 0..100, so output u=0 samples at x=-49.5.
		RectF bounds = new RectF(0, 0, width, height);
		m.mapRect(bounds);
		Matrix inverse = new Matrix();
		m.invert(inverse);
		int w = plain.getWidth(), h = plain.getHeight();
		int[] pixels = new int[w * h];
		float[] p = new float[2];
		for (int v = 0; v < h; v++) {
			for (int u = 0; u < w; u++) {
				// The 0.5 samples the pixel centre, so that floor picks the source pixel that
				// contains it.
				p[0] = u + bounds.left + 0.5f;
				p[1] = v + bounds.top + 0.5f;
				inverse.mapPoints(p);
				int sx = (int) Math.floor(p[0]), sy = (int) Math.floor(p[1]);
				// Points that fall outside the source region keep 0, which is transparent black.
				if (sx >= 0 && sy >= 0 && sx < width && sy < height) {
					pixels[v * w + u] = src.getPixel(x + sx, y + sy);
				}
			}
		}
		return Bitmap.createBitmap(pixels, w, h, src.getConfig() != null ? src.getConfig() : Bitmap.Config.ARGB_8888);
	}
}
