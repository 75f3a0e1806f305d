/*
 * Supplies MaskedImage with an oval mask the size of the view, so the image shows as a circle in a
 * square view and as an ellipse otherwise.
 */
package com.leaf.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

public class CircularImage extends MaskedImage {// 圆形剪裁图片展示View

	public CircularImage(Context context) {
		super(context);
	}

	public CircularImage(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CircularImage(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Only alpha matters under DST_IN: the opaque oval keeps the image, the transparent rest of
	 * the bitmap removes it. A zero width or height makes createBitmap throw, which
	 * MaskedImage.onDraw catches.
	 */
	@Override
	public Bitmap createMask() {// 生成与View同尺寸的圆形蒙版
		Bitmap mask = Bitmap.createBitmap(getWidth(), getHeight(),
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(mask);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(Color.BLACK);
		float w = getWidth();
		float h = getHeight();
		canvas.drawOval(new RectF(0, 0, w, h), paint);
		return mask;
	}
}
