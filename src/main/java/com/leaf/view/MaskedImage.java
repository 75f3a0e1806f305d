/*
 * Base ImageView that draws its drawable clipped to a shape a subclass returns from createMask.
 * onDraw renders the drawable into an offscreen layer, draws the mask over it with DST_IN so the
 * image stays only where the mask is opaque, and composites the layer back. The mask is built on
 * the first draw and reused after.
 */
package com.leaf.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Xfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public abstract class MaskedImage extends ImageView{// 蒙版剪裁图片的基类，子类提供蒙版形状，图片只保留与蒙版相交的部分

	public MaskedImage(Context context) {
		super(context);
	}
	public MaskedImage(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public MaskedImage(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	private Bitmap maskBitmap;
	private Paint maskPaint;
	/**
	 * DST_IN keeps the destination pixels scaled by the source alpha, so the mask's alpha alone
	 * decides what stays.
	 */
	private static final Xfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
	public abstract Bitmap createMask();// 生成蒙版

	@Override
	protected void onDraw(Canvas canvas) 
	{
		try 
		{
			Drawable drawable = getDrawable();
			if (drawable != null) 
			{
				if (maskPaint == null) 
				{
					maskPaint = new Paint();
					maskPaint.setFilterBitmap(false);
					maskPaint.setXfermode(xfermode);
				}
				// The separate layer limits the DST_IN blend to the image just drawn, not to what
				// is already on the canvas.
				int saveCount = canvas.saveLayer(0, 0, getWidth(), getHeight(),null, Canvas.ALL_SAVE_FLAG);
				// Bounds covering the whole view stretch the drawable to fill it, so the ImageView
				// scale type does not place it here.
				drawable.setBounds(0, 0, getWidth(), getHeight());
				drawable.draw(canvas);
				// The mask is rebuilt only when null or recycled, so it keeps the size the view
				// had at its first draw.
				if (maskBitmap == null || maskBitmap.isRecycled()) 
				{
					maskBitmap = createMask();
				}
				canvas.drawBitmap(maskBitmap, 0, 0, maskPaint);
				canvas.restoreToCount(saveCount);
			}
		} catch (Exception e) {
			StringBuilder localStringBuilder = new StringBuilder().append("Attempting to draw with recycled bitmap. View ID = ");
			System.out.println("localStringBuilder==" + localStringBuilder);
		}
	}
}
