/*
 * Stores and reads credit identity strings in the private "creditParams" SharedPreferences file;
 * the three getters return the same value.
 */
package com.xm.credit.device;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 授信身份信息 (mechantsno, creditname, idcard), 由 CreditFlow.startCreditFlow 写入。
 * getParam = getValue = getString
 */
public class ParamUtils {

	private static final String FILE = "creditParams";

	public static void putParam(Context context, String key, String value) {
		// commit writes to storage before returning.
		context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putString(key, value).commit();
	}

	public static String getParam(Context context, String key) {
		SharedPreferences sp = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
		// A key that was never written reads as "", not null.
		return sp.getString(key, "");
	}

	public static String getValue(Context context, String key) {
		return getParam(context, key);
	}

	public static String getString(Context context, String key) {
		return getParam(context, key);
	}
}
