/*
 * Shows short or long toasts, either with a caller's context or with an application context
 * captured once.
 */
package com.leaf.util;

import android.content.Context;
import android.widget.Toast;

import com.leaf.myleaffinance.MyApplication;

/**
 * Toast<br/>
 */
public class ToastUtils {

	/**
	 * Set only by the static block at class load; if MyApplication.appContext is null then, this
	 * stays null.
	 */
	private static Context appContext=null;
	public static void showShortToast(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}

	static {
		if (MyApplication.appContext != null) {
			appContext = MyApplication.appContext;
		}
	}
	
	/**
	 * With no captured context, the call shows nothing and reports nothing.
	 */
	public static void showShortToast(String text) {
		if(appContext != null){
			Toast.makeText(appContext, text, Toast.LENGTH_SHORT).show();
		}
	}

	public static void showLongToast(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_LONG).show();
	}

	public static void showLongToast(String text) {
		if(appContext != null){
			Toast.makeText(appContext, text, Toast.LENGTH_LONG).show();
		}
	}

}
