/*
 * Stand-in for com.zhy.http.okhttp.request.RequestCall of okhttputils (not served by Maven Central):
 * enqueues the okhttp3 request and hands the outcome to the callback on the main thread.
 */
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {

	private final Request request;

	public RequestCall(Request request) {
		this.request = request;
	}

	public <T> void execute(final Callback<T> callback) {
		// Every callback receives an id of 0 here, whereas okhttputils passes the id that was set
		// on the request builder.
		final int id = 0;
		final Call call = OkHttpUtils.getOkHttpClient().newCall(request);
		call.enqueue(new okhttp3.Callback() {
			@Override
			public void onFailure(Call c, IOException e) {
				deliverError(callback, c, e, id);
			}

			@Override
			public void onResponse(Call c, Response response) {
				try {
					if (!response.isSuccessful()) {
						throw new IOException("request failed , reponse's code is : " + response.code());
					}
					final T result = callback.parseNetworkResponse(response, id);
					OkHttpUtils.runOnMain(new Runnable() {
						@Override
						public void run() {
							callback.onResponse(result, id);
						}
					});
				} catch (Exception e) {
					deliverError(callback, c, e, id);
				} finally {
					response.close();
				}
			}
		});
	}

	private static <T> void deliverError(final Callback<T> callback, final Call call, final Exception e, final int id) {
		OkHttpUtils.runOnMain(new Runnable() {
			@Override
			public void run() {
				callback.onError(call, e, id);
			}
		});
	}
}
