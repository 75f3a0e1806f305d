/*
 * Vertical index bar of 27 entries, 热门 followed by A to Z, that reports the entry under the finger
 * to a LetterChangeListener and highlights it. dispatchTouchEvent maps the touch height to an
 * entry and notifies only on a change; onDraw lays the entries out in equal rows and shades the
 * background while touched. selectedIndex is shared by both, with -1 meaning none.
 */
package com.leaf.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.yx.CreditMate.R;

public class MyLetterListView extends View {
	LetterChangeListener listener;
	String[] letters = { "热门","A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
			"L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X","Y", "Z" };// 字母索引数组
	/**
	 * -1 means no entry is selected; ACTION_UP resets it to this.
	 */
	int selectedIndex = -1;
	Paint paint = new Paint();
	boolean touching = false;

	public MyLetterListView(Context context) {
		super(context);
	}

	public MyLetterListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyLetterListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Overridden without calling super and always returning true, so the view consumes every event
	 * and onTouchEvent is not reached through here.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {// 根据触摸位置计算所选字母并通知监听器

		int action = event.getAction();
		float y = event.getY();
		int indexnow = selectedIndex;
		LetterChangeListener listener = this.listener;
		// Touched fraction of the height scaled by the entry count and truncated. Example: height
		// 540, y 100 gives 100/540*27 = 5, entry E; y at or below the bottom, or well above the
		// top, gives an index outside 0..26 that is ignored, while a y just above the top
		// truncates to 0.
		int c = (int) (y / getHeight() * letters.length);
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			touching = true;
			// Fires only when the entry differs from the last one, so a finger resting on one row
			// notifies once.
			if (indexnow != c && listener != null && c >= 0
					&& c < letters.length) {
				listener.onTouchingLetterChanged(letters[c]);
				selectedIndex = c;
				invalidate();
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if (indexnow != c && listener != null && c >= 0
					&& c < letters.length) {
				listener.onTouchingLetterChanged(letters[c]);
				selectedIndex = c;
				invalidate();
			}
			break;
		case MotionEvent.ACTION_UP:
			// Lifting the finger clears both the shade and the highlight.
			touching = false;
			selectedIndex = -1;
			invalidate();
			break;
		}
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {// 绘制字母索引列表
		super.onDraw(canvas);
		if (touching) {
			canvas.drawColor(Color.parseColor("#40000000"));
		}
		int height = getHeight();
		int width = getWidth();
		// Integer division gives equal rows; height 540 gives 20px rows, and entry i's baseline
		// sits at the bottom of its row, 20*(i+1).
		int singleHeight = height / letters.length;
		for (int i = 0; i < letters.length; i++) {
			paint.setColor(getResources().getColor(R.color.text_orange));
			paint.setTypeface(Typeface.DEFAULT_BOLD);
			paint.setAntiAlias(true);
			paint.setTextSize(25);
			if (i == selectedIndex) {
				paint.setColor(Color.parseColor("#3399ff"));
				paint.setFakeBoldText(true);
			}
			// Centres the text horizontally from its measured width.
			float x = width / 2 - paint.measureText(letters[i]) / 2;
			float y = singleHeight * i + singleHeight;
			canvas.drawText(letters[i], x, y, paint);
			// Resetting after each entry stops the highlight colour and fake bold from carrying
			// over.
			paint.reset();
		}

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return super.onTouchEvent(event);
	}

	public void setOnTouchingLetterChangedListener(LetterChangeListener listener) {
		this.listener = listener;
	}

}
