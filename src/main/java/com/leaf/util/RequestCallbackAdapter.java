/*
 * Bridges the HTTP client's JsonCallback to a ResultCallback. It merges the shared auth params
 * into each request, forwards failures and passes a response to onSuccess only when resCode is
 * "0".
 */
package com.leaf.util;

import com.zenbedor.publib.net.JsonCallback;

import java.util.Map;

import org.json.JSONObject;

class RequestCallbackAdapter implements JsonCallback {

	final ApiRequest owner;
	private final ResultCallback callback;

	RequestCallbackAdapter(ApiRequest owner, ResultCallback callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void initParams(Map<String, Object> params,
			Map<String, Object> files) {
		// Common params go in first, so the caller's initParams overrides any key of the same
		// name.
		params.putAll(ApiRequest.commonParams);
		callback.initParams(params, files);
	}

	@Override
	public void onFailure(String erroMsg) {
		callback.onFailure(erroMsg);
	}

	@Override
	public void onSuccess(JSONObject result) {
		try {
			if (result.getString("resCode").equals("0")) {
				callback.onSuccess(result);
			} else {
                // Any other resCode, or a missing resCode that makes getString throw, becomes an
                // exception carrying msg or a fixed fallback; it is rethrown to the HTTP client
                // rather than sent to onFailure, and so are exceptions from callback.onSuccess.
                throw new Exception(result.has("msg") ? result.getString("msg") : "访问失败");
			}
		} catch (Exception e) {
			// rethrown unchecked to the caller
			throw RequestCallbackAdapter.<RuntimeException>sneakyThrow(e);
		}
	}

	/**
	 * The cast to T erases to Throwable, so a checked exception is thrown unchanged without being
	 * declared; the RuntimeException return type only lets callers write throw.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
