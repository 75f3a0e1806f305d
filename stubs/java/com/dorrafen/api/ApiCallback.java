package com.dorrafen.api;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the payment SDK "superpayment" (a billing service, not served by any package): the answer of its service calls, on the main thread.
 */
public interface ApiCallback<T> {

	void onSuccess(T data);

	void onFailure(String message);

	/** 替身不连支付服务: 每个请求都回答服务不可用 */
	static void unavailable(final ApiCallback<?> callback) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				callback.onFailure("支付服务不可用");
			}
		});
	}
}
