package com.zenbedor.publib.util;

import android.content.Context;
import android.widget.Toast;

/**
 * 提示信息: show、showShort、showToast、showError、showInfo、showHint 都是短提示, showLong 是长提示
 */
public class ToastHelper {

	public static void show(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}

	public static void showLong(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_LONG).show();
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
