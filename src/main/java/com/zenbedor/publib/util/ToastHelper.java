/*
 * Shows toasts from any thread: show and showLong pick the duration, and makeText either shows at
 * once or posts to the main looper; the other names forward to show.
 */
package com.zenbedor.publib.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * 提示信息: show、showShort、showToast、showError、showInfo、showHint 都是短提示, showLong 是长提示。
 * 可在任何线程调用, 不在主线程时交给主线程显示
 */
public class ToastHelper {

	public static void show(Context context, String text) {
		makeText(context, text, Toast.LENGTH_SHORT);
	}

	public static void showLong(Context context, String text) {
		makeText(context, text, Toast.LENGTH_LONG);
	}

	private static void makeText(final Context context, final String text, final int duration) {
		// A thread without a looper has myLooper null and so also takes the posting branch.
		if (Looper.myLooper() == Looper.getMainLooper()) {
			Toast.makeText(context, text, duration).show();
		} else {
			// A new Handler per call; the toast appears only once the main thread reaches this
			// message, so the call returns before it shows.
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(context, text, duration).show();
				}
			});
		}
	}

	public static void showShort(Context context, String text) {
		show(context, text);
	}

	public static void showToast(Context context, String text) {
		show(context, text);
	}

	public static void showError(Context context, String text) {
		show(context, text);
	}

	public static void showInfo(Context context, String text) {
		show(context, text);
	}

	public static void showHint(Context context, String text) {
		show(context, text);
	}
}
