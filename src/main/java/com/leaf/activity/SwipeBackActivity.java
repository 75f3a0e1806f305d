/*
 * Base activity that wraps each content view in a SwipeBackLayout so a rightward drag can slide
 * the page away. A drag beyond one eighth of the screen width moves the content and dims its
 * background. Releasing beyond half the width fades it and finishes after 1.5 s; a shorter release
 * snaps it back. setContentView must run before any touch, because it creates the handler, width
 * and container that onTouchEvent uses.
 */
package com.leaf.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.zenbedor.publib.util.StatusBarUtils;

public class SwipeBackActivity extends Activity {
	ViewGroup contentContainer;
	Handler handler;

	int screenWidth;

	int touchStartX = 0;

	int currentX = 0;

	private int touchDownX = 0;

	private int currentY = 0;

	/**
	 * Set once a swipe commits; from then on, dispatchTouchEvent drops every event.
	 */
	private boolean lockTouch = false;


	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (this.lockTouch) {
			return false;
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			touchStartX = (int) event.getRawX();
			touchDownX = (int) event.getRawX();
			break;
		case MotionEvent.ACTION_UP:
			currentX = (int) event.getRawX();
			currentY = (int) event.getRawY();
			if (contentContainer.getScrollX() < -screenWidth / 2) {
				contentContainer.scrollTo(screenWidth, 0);
				handler.postDelayed(new BackgroundFadeRunnable(this), 0);
				this.lockTouch = true;
				handler.postDelayed(new BackFinishRunnable(this), 1500);
			} else {
				contentContainer.scrollTo(0, 0);
			}
			break;
		case MotionEvent.ACTION_MOVE:
			currentX = (int) event.getRawX();
			currentY = (int) event.getRawY();
			int tempMove = touchStartX - currentX;
			// tempMove is negative for a rightward drag. On a 1080 px screen, movement starts past
			// -135. At currentX 540, the alpha byte is 0xd0 minus 540*200/1080 = 100, which gives
			// 0x6c.
			if (tempMove < -screenWidth / 8) {
				contentContainer.scrollTo(tempMove, 0);
				contentContainer
						.setBackgroundColor(0xd0000000 - currentX * 200
								/ screenWidth * 0x01000000);
			}
			break;
		default:
			break;
		}
		return false;
	}

	@Override
	public void setContentView(int layoutResID) {
		StatusBarUtils.setStatusBarColor(this, false, Color.parseColor("#1369b2"));
		final View contentView = View.inflate(this, layoutResID, null);
		setContentView(contentView);
	}

	@Override
	public void setContentView(View view) {
		StatusBarUtils.setStatusBarColor(this, false, Color.parseColor("#1369b2"));
		this.handler = new Handler();
		this.screenWidth = getResources().getDisplayMetrics().widthPixels;
		this.contentContainer = new SwipeBackLayout(this, this);
		this.contentContainer.addView(view, -1, -1);
		super.setContentView(this.contentContainer);
	}
}
