/*
 * Stand-in for com.zhy.http.okhttp.OkHttpUtils of the okhttputils library (com.zhy:okhttputils, not
 * served by Maven Central). Only the members this app calls: each request is handed to okhttp3 and
 * each result is delivered on the Android main thread, as the library does.
 */
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import okhttp3.OkHttpClient;

public class OkHttpUtils {

	private static OkHttpClient client;
	private static Handler mainHandler;

	public static void initClient(OkHttpClient okHttpClient) {
		client = okHttpClient;
	}

	public static synchronized OkHttpClient getOkHttpClient() {
		if (client == null) {
			client = new OkHttpClient();
		}
		return client;
	}

	public static PostFormBuilder post() {
		return new PostFormBuilder();
	}

	public static GetBuilder get() {
		return new GetBuilder();
	}

	/** 在主线程上执行回调 */
	public static synchronized void runOnMain(Runnable runnable) {
		if (mainHandler == null) {
			mainHandler = new Handler(Looper.getMainLooper());
		}
		mainHandler.post(runnable);
	}
}
