/*
 * Supplies a fragment-capable base screen whose onCreate is final. It sets up the window (no
 * title, status bar color, screen kept on, display metrics), hands control to the subclass through
 * onInit, and then runs createCallback if one is set. Clicks are forwarded to onViewClick. A touch
 * that reaches the activity while a view has focus hides the soft keyboard instead of taking the
 * normal handling.
 */
package com.xm.credit.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.zenbedor.publib.util.StatusBarUtils;

/**
 * 授信界面的基类。
 */
public abstract class CreditBaseActivity extends FragmentActivity implements View.OnClickListener {
	/**
	 * Static, so one value is shared by every subclass; it is passed to onInit as it stands.
	 */
	protected static SharedPreferences prefs = null;
	private FragmentManager fragmentManager;
	/**
	 * Run once at the end of onCreate, after onInit, so a callback assigned during onInit is still
	 * picked up.
	 */
	public ActionCallback createCallback;

	public void setKeepScreenOn(boolean keepOn) {
		if (keepOn) {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
					WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}
	}

	@Override
	public void finish() {
		super.finish();
	}

	protected abstract void onInit(SharedPreferences prefs, FragmentManager fragmentManager, Bundle savedInstanceState);

	protected abstract void onViewClick(View v);

	private DisplayMetrics metrics = null;

	@Override
	public void onClick(View v) {
		onViewClick(v);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	final protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	
		this.fragmentManager = this.getSupportFragmentManager();
		metrics = new DisplayMetrics();
		StatusBarUtils.setStatusBar(this, false, Color.parseColor("#1369b2"));
		this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		this.setKeepScreenOn(true);
		// onInit runs after super.onCreate because subclasses call setContentView there, while
		// requestWindowFeature above had to come before any content.
		super.onCreate(savedInstanceState);
		onInit(prefs, fragmentManager, savedInstanceState);
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		getWindow().getDecorView().setBackgroundDrawable(null);
		if (createCallback != null) {
			createCallback.performAction();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onKeyLongPress(int keyCode, KeyEvent event) {
		return super.onKeyLongPress(keyCode, event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		if (this.getCurrentFocus() != null) {
			InputMethodManager inputMethodManager = (InputMethodManager) this
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			// Returns whether the keyboard was hidden, and in that case skips super.onTouchEvent.
			return inputMethodManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
		}

		return super.onTouchEvent(event);
	}

}
