/*
 * Handles the response to the agreement-signing request. When resCode is "0", it opens
 * CreditExampleActivity with a right-to-left slide. Otherwise, or on a network error, it shows the
 * server message or a fallback in a toast. The loading indicator is dismissed on every path.
 */
package com.xm.credit.activity;

import android.content.Intent;

import com.zenbedor.publib.net.RequestCallback;
import com.zenbedor.publib.util.LoadingUtils;
import com.zenbedor.publib.util.ToastHelper;
import com.xm.credit.CreditAnimRes;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 签署保密与授信协议。成功后进入案例需知。
 */
class AgreeProtocolCallback implements RequestCallback {
	final CreditAgreeProtocolActivity activity;

	AgreeProtocolCallback(CreditAgreeProtocolActivity activity) {
		this.activity = activity;
	}

	/**
	 * Adds no extra parameters to the request.
	 */
	@Override
	public void fillParams(Map<String, Object> map) {
	}

	@Override
	public void onResponse(JSONObject json) throws JSONException {
		// Runs before the branch, so both success and failure close the loading dialog.
		LoadingUtils.dismiss();
		// Compared as a string; JSONObject.getString also returns a numeric 0 as "0".
		if ("0".equals(json.getString("resCode"))) {
			activity.startActivity(new Intent(activity, CreditExampleActivity.class));
			activity.overridePendingTransition(CreditAnimRes.credit_trans_in_right, CreditAnimRes.credit_trans_out_left);
		} else {
			// If the response has no msg, "访问失败" is shown.
			String msg = json.has("msg") ? json.getString("msg") : "访问失败";
			// Uses the application context for the toast, so it doesn't depend on the activity
			// staying open.
			ToastHelper.show(activity.getApplication(), msg);
		}
	}

	@Override
	public void onError(String msg) {
		LoadingUtils.dismiss();
		ToastHelper.show(activity.getApplication(), msg);
	}
}
