/*
 * Wraps SharedPreferences for string and boolean values, each file opened in private mode. The
 * full overloads take a context and a file name, while the shorter ones fill in the "leaf_set"
 * file and, when no context is passed, MyApplication.appContext, which must be set before they
 * run. A key never written reads back as "" or false, so it cannot be told apart from a stored
 * empty string or false.
 */
package com.leaf.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.leaf.myleaffinance.MyApplication;

public class PrefsUtils {

	public static String getStringPref(Context context, String SHAREDPATH,
                                       String KEY) {
		SharedPreferences pref = context.getSharedPreferences(SHAREDPATH,
				Context.MODE_PRIVATE);
		// Default "" for a missing key.
		return pref.getString(KEY, "");
	}
	
	
	/**
	 * Reads from "leaf_set" through the application context.
	 */
	public static String getStringPref(String KEY) {
		Context context=MyApplication.appContext;
		String SHAREDPATH = "leaf_set";
		return getStringPref(context, SHAREDPATH, KEY);
	}

	public static void putStringPref(Context context, String SHAREDPATH,
                                     String KEY, String value) {
		SharedPreferences pref = context.getSharedPreferences(SHAREDPATH,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = pref.edit();
		edit.putString(KEY, value);
		// commit writes synchronously on the calling thread, and its boolean result is not passed
		// back.
		edit.commit();
	}

	public static void putBooleanPref(Context context, String SHAREDPATH,
                                      String KEY, boolean value) {
		SharedPreferences pref = context.getSharedPreferences(SHAREDPATH,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = pref.edit();
		edit.putBoolean(KEY, value);
		edit.commit();
	}
	public static void putBooleanPref(Context context, String KEY, boolean value){
		String SHARED_PATH = "leaf_set";
		putBooleanPref(context, SHARED_PATH, KEY, value);
	}
	
	public static void putStringPref(String KEY, String value){
		Context context=MyApplication.appContext;
		String SHARED_PATH="leaf_set";
		putStringPref(context, SHARED_PATH, KEY, value);
	}
	public static void putBooleanPref(String KEY, boolean value){
		Context context=MyApplication.appContext;
		String SHARED_PATH="leaf_set";
		putBooleanPref(context, SHARED_PATH, KEY, value);
	}
	
	/**
	 * Reads from "leaf_set" with the given context.
	 */
	public static boolean getBooleanPref(Context context, String KEY){
		String SHARED_PATH="leaf_set";
		return getBooleanPref(context,SHARED_PATH,KEY);
	}
	
	public static boolean getBooleanPref(Context context, String SHAREDPATH,
                                         String KEY) {
		SharedPreferences pref = context.getSharedPreferences(SHAREDPATH,
				Context.MODE_PRIVATE);
		// Default false for a missing key.
		return pref.getBoolean(KEY, false);
	}

	/**
	 * Like the overload above, but with the application context instead of a passed one.
	 */
	public static boolean getBooleanPref(String KEY) {
		Context context=MyApplication.appContext;
		String SHAREDPATH="leaf_set";
		return getBooleanPref(context,SHAREDPATH,KEY);
	}
	
}
