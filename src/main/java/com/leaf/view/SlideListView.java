/*
 * ListView whose rows can be dragged sideways, with a mode deciding whether leftward, rightward,
 * both or no drags are allowed. onTouchEvent picks the row under the finger on down, takes over
 * once the move is clearly horizontal, scrolls that row with the finger and cancels the list's own
 * handling; on up finishSlide snaps the row open or shut through the Scroller, and computeScroll
 * applies each Scroller step to that same row. Only one row, slidingView, is tracked at a time.
 */
package com.leaf.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListView;
import android.widget.Scroller;

public class SlideListView extends ListView {

	public static int MODE_NONE = 0;
	public static int MODE_LEFT = 1;
	public static int MODE_RIGHT = 2;
	public static int MODE_BOTH = 3;

	/**
	 * Open positions as row scroll offsets, taken from the negated row padding when a row is
	 * pressed.
	 */
	private int leftScrollLimit = 0;
	private int rightScrollLimit = 0;

	private View slidingView;
	private int mode = MODE_NONE;

	private int downY, downX;
	private int touchSlop;

	private boolean sliding = false;
	/**
	 * Set when a row snaps open and cleared only by closeSlide, so it marks a row left open.
	 */
	private boolean animating = false;

	private Scroller scroller;
	private int pressedPosition;

	public SlideListView(Context context) {
		this(context, null);
	}

	public SlideListView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SlideListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		scroller = new Scroller(context);
		touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
	}

	/**
	 * Scrolls the row back to offset 0 at one millisecond per pixel, e.g. 150 ms from offset 150;
	 * a row must already have been pressed, since slidingView is used directly.
	 */
	public void closeSlide() {// 将滑动的条目复位
		animating = false;
		scroller.startScroll(slidingView.getScrollX(), 0, -slidingView.getScrollX(), 0, Math.abs(slidingView
				.getScrollX()));
		postInvalidate();
	}

	private void finishSlide() {// 结束划动响应
		if (mode == MODE_NONE)
			return;

		// A drag stays open once it passed half the limit on an allowed side. Example:
		// rightScrollLimit 200 and offset 120, 120 >= 100, so openRight runs; at 80 it closes.
		if (slidingView.getScrollX() > 0
				&& (mode == MODE_BOTH || mode == MODE_RIGHT)) {
			if (slidingView.getScrollX() >= rightScrollLimit / 2)
				openRight();
			else
				closeSlide();
		} else if (slidingView.getScrollX() < 0
				&& (mode == MODE_BOTH || mode == MODE_LEFT)) {
			if (slidingView.getScrollX() <= -leftScrollLimit / 2)
				openLeft();
			else
				closeSlide();
		} else {
			closeSlide();
		}
	}

	/**
	 * Ends at offset -leftScrollLimit. Example: limit 200, offset -150 gives distance 50 and a 50
	 * ms scroll to -200.
	 */
	private void openLeft() {// 滑动超过一半时，将左侧滑动全部打开
		animating = true;
		int distance = leftScrollLimit + slidingView.getScrollX();
		scroller.startScroll(slidingView.getScrollX(), 0, -distance, 0, Math
				.abs(distance));
		postInvalidate();
	}

	/**
	 * Ends at offset rightScrollLimit, covering the remaining distance at one millisecond per
	 * pixel.
	 */
	private void openRight() {// 滑动超过一半时，将右侧滑动全部打开
		animating = true;
		int distance = rightScrollLimit - slidingView.getScrollX();
		scroller.startScroll(slidingView.getScrollX(), 0, distance, 0,Math.abs(distance));
		postInvalidate();
	}

	public void setMode(int m) {// 设置mode
		mode = m;
	}

	@Override
	public void computeScroll() {
		// Moves the tracked row, not the list, to the Scroller's position and asks for another
		// frame until the Scroller finishes.
		if (scroller.computeScrollOffset()) {// scroller.computeScrollOffset()的滚动偏移计算
			slidingView.scrollTo(scroller.getCurrX(), scroller.getCurrY());
			postInvalidate();
			return;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {// 处理按下、滑动、抬起事件
		int x = (int) ev.getX();
		int action = ev.getAction();
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			if (mode == MODE_NONE) {
				return super.onTouchEvent(ev);
			}
			// A row left open is closed and this touch dropped, so the first tap after opening
			// only shuts it.
			if (animating) {
				closeSlide();
				return false;
			}
			// A down while the Scroller is still running is ignored.
			if (scroller.isFinished()) {
				downX = (int) ev.getX();
				downY = (int) ev.getY();
				pressedPosition = pointToPosition(downX, downY);
				if (pressedPosition == INVALID_POSITION) {
					return super.onTouchEvent(ev);
				} else {
					// pointToPosition gives an adapter position; subtracting the first visible
					// position turns it into a child index.
					slidingView = getChildAt(pressedPosition - getFirstVisiblePosition());
					if (mode == MODE_BOTH) {
						leftScrollLimit = -slidingView.getPaddingLeft();
						rightScrollLimit = -slidingView.getPaddingRight();
					} else if (mode == MODE_LEFT) {

						leftScrollLimit = -slidingView.getPaddingLeft();

					} else if (mode == MODE_RIGHT) {

						rightScrollLimit = -slidingView.getPaddingRight();
					}
				}
			} else {
				return false;
			}
			break;
		case MotionEvent.ACTION_MOVE:
			// Decided once per drag: the move must pass the touch slop horizontally while staying
			// under it vertically.
			if (sliding == false && pressedPosition != INVALID_POSITION&& Math.abs(ev.getX() - downX) > touchSlop
					&& Math.abs(ev.getY() - downY) < touchSlop) {
				// downX - x is positive when the finger moves left, which is the right-side
				// direction.
				int dis = downX - x;
				if (dis > 0 && (mode == MODE_BOTH || mode == MODE_RIGHT)) {
					sliding = true;
				} else if (dis < 0 && (mode == MODE_BOTH || mode == MODE_LEFT)) {
					sliding = true;
				} else {
					sliding = false;
				}
				// A copy of this event turned into ACTION_CANCEL goes through onTouchEvent so the
				// list drops its pressed state and pending click.
				MotionEvent event = MotionEvent.obtain(ev);
				event.setAction(MotionEvent.ACTION_CANCEL | (ev.getActionIndex() << MotionEvent.ACTION_POINTER_INDEX_SHIFT));
				onTouchEvent(event);
			}
			if (sliding) {
				// Keeps parents from intercepting the rest of this drag.
				requestDisallowInterceptTouchEvent(true);
				int dis = downX - x;
				if (dis < 0 && (mode == MODE_BOTH || mode == MODE_LEFT)) {
					// The row follows the finger without clamping to the limits, and finishSlide
					// snaps it afterwards; a drag in a disallowed direction holds it at 0.
					slidingView.scrollTo(dis, 0);
				} else if (dis > 0
						&& (mode == MODE_BOTH || mode == MODE_RIGHT)) {
					slidingView.scrollTo(dis, 0);
				} else {
					slidingView.scrollTo(0, 0);
				}
				return true;
			}
			break;
		case MotionEvent.ACTION_UP:
			if (sliding) {// 当手指抬起时候，且滑动时候，处理业务
				sliding = false;
				finishSlide();
			}
			break;
		default:
			break;
		}
		return super.onTouchEvent(ev);
	}
	
	
}
