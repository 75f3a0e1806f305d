/*
 * Keeps at most one loading dialog in a static field: show replaces it, dismiss closes and clears
 * it.
 */
package com.zenbedor.publib.util;

import android.app.Dialog;
import android.content.Context;

import com.zenbedor.publib.LayoutIds;
import com.zenbedor.publib.StyleIds;

/**
 * 加载中对话框: 同一时间只有一个, 由 dismiss() 关闭 (show = showLoading, dismiss = dismissLoading)
 */
public class LoadingUtils {

	/**
	 * Holds the dialog, and through it its Context, until dismiss runs.
	 */
	private static Dialog dialog;

	public static void show(Context context) {
		// 先关闭上一个, 以免它再也无法关闭
		dismiss();
		dialog = new Dialog(context, StyleIds.loadingdialog);
		dialog.setContentView(LayoutIds.pub_loading);
		// Only outside taps are blocked; the back key can still cancel it.
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}

	public static void showLoading(Context context) {
		show(context);
	}

	public static void dismiss() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		// Cleared even when already hidden, so a second dismiss does nothing.
		dialog = null;
	}

	public static void dismissLoading() {
		dismiss();
	}
}
