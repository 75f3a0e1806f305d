/*
 * RelativeLayout that sees touches before its children do and takes over the gesture when it
 * qualifies as a swipe back. It writes the start X and current X into the SwipeBackActivity, and
 * BackgroundFadeRunnable later reads currentX to size its fade.
 */
package com.leaf.activity;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

class SwipeBackLayout extends RelativeLayout {

	final SwipeBackActivity activity;
	
	SwipeBackLayout(SwipeBackActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}
	
	/*
	 * 当触摸事件的X坐标小于整个屏幕宽度的八分之一，且向右滑动的距离超过屏幕宽度八分之一时，
	 * 判定为右滑返回事件。
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			activity.touchStartX = (int) event.getRawX();
			break;
		case MotionEvent.ACTION_MOVE:
			activity.currentX = (int) event.getRawX();
			// offsetX is negative when moving right. Example with screenWidth 1080: a start at 100
			// (below 135) with the current X at 300 gives -200, which is below -135, so the
			// gesture is taken.
			int offsetX = activity.touchStartX - activity.currentX;
			if (activity.touchStartX < activity.screenWidth / 8
					&& offsetX < -activity.screenWidth / 8) {
				return true;
			}
		}
		// Any other event, including ACTION_UP, falls back to the default ViewGroup handling.
		return super.onInterceptTouchEvent(event);
	}
}
