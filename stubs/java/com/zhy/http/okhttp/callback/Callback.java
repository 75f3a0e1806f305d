/*
 * Stand-in for com.zhy.http.okhttp.callback.Callback of okhttputils (not served by Maven Central):
 * the base of the result callbacks; onError/onResponse/inProgress run on the main thread.
 */
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class Callback<T> {

	/** 在后台线程中解析响应 */
	public abstract T parseNetworkResponse(Response response, int id) throws Exception;

	public abstract void onError(Call call, Exception e, int id);

	public abstract void onResponse(T response, int id);

	public void inProgress(float progress, long total, int id) {
	}
}
