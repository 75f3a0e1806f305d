package com.ant.liao;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.io.InputStream;

/**
 * Stand-in for GifView (com.ant.liao.GifView, a stand-alone jar not served by Maven Central): a view that plays a
 * GIF resource with android.graphics.Movie, or shows the decoded image when the platform cannot play it,
 * scaled to the view's size.
 */
public class GifView extends View {

	/** 解码方式; COVER: 解码时先显示第一帧 */
	public enum GifImageType {
		COVER
	}

	private Movie movie;
	private Bitmap image;
	private long startTime;
	private GifImageType imageType = GifImageType.COVER;

	public GifView(Context context) {
		super(context);
	}

	public GifView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setGifImage(int resId) {
		movie = null;
		try {
			InputStream is = getResources().openRawResource(resId);
			movie = Movie.decodeStream(is);
			is.close();
		} catch (Exception e) {
			movie = null;
		}
		if (movie == null || movie.width() <= 0 || movie.duration() <= 0) {
			movie = null;
			image = BitmapFactory.decodeResource(getResources(), resId);
		}
		startTime = SystemClock.uptimeMillis();
		requestLayout();
		invalidate();
	}

	public void setGifImageType(GifImageType type) {
		imageType = type;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int w = movie != null ? movie.width() : image != null ? image.getWidth() : 0;
		int h = movie != null ? movie.height() : image != null ? image.getHeight() : 0;
		setMeasuredDimension(resolveSize(w + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
				resolveSize(h + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int w = getWidth() - getPaddingLeft() - getPaddingRight();
		int h = getHeight() - getPaddingTop() - getPaddingBottom();
		canvas.save();
		canvas.translate(getPaddingLeft(), getPaddingTop());
		if (movie != null) {
			canvas.scale((float) w / movie.width(), (float) h / movie.height());
			movie.setTime((int) ((SystemClock.uptimeMillis() - startTime) % movie.duration()));
			movie.draw(canvas, 0, 0);
			postInvalidateDelayed(50);
		} else if (image != null) {
			canvas.scale((float) w / image.getWidth(), (float) h / image.getHeight());
			canvas.drawBitmap(image, 0, 0, null);
		}
		canvas.restore();
	}
}
