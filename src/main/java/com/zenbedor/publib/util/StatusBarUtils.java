/*
 * Colors the status bar through the window and can lay content out beneath it; getStatusBarHeight
 * reads the system dimension so a full-screen page can pad that strip itself.
 */
package com.zenbedor.publib.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏颜色: setStatusBarColor = setStatusBar = setColor。
 * fullScreen 为 true 时内容延伸到状态栏下面, 页面自己用 getStatusBarHeight 留出位置
 */
public class StatusBarUtils {

	public static void setStatusBarColor(Activity activity, boolean fullScreen, int color) {
		Window window = activity.getWindow();
		// A translucent status bar ignores setStatusBarColor, and without
		// DRAWS_SYSTEM_BAR_BACKGROUNDS the window does not paint the bar, so both flags come
		// first.
		window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		window.setStatusBarColor(color);
		if (fullScreen) {
			// When fullScreen is false, flags set by an earlier call are left as they are.
			window.getDecorView().setSystemUiVisibility(
					View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
		}
	}

	public static void setStatusBar(Activity activity, boolean fullScreen, int color) {
		setStatusBarColor(activity, fullScreen, color);
	}

	public static void setColor(Activity activity, boolean fullScreen, int color) {
		setStatusBarColor(activity, fullScreen, color);
	}

	public static int getStatusBarHeight(Context context) {
		int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
		// A missing resource yields 0 rather than an exception.
		return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
	}
}
