/*
 * Handles each audit-status response. Together with AuditResultTimer and the activity's handler,
 * it forms a polling loop: wait, an error or a non-zero resCode schedules delayedTask after
 * timeMillis. delayedTask asks for the status again, and the loop ends only when another result
 * flag arrives.
 */
package com.xm.credit.activity;

import com.zenbedor.publib.net.RequestCallback;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 审核结果查询: 仍在审核中 (wait) 则 timeMillis 后再查, 否则显示结果 (success / fail)。
 */
class AuditResultCallback implements RequestCallback {
	final CreditAuditResultActivity activity;

	AuditResultCallback(CreditAuditResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void fillParams(Map<String, Object> map) {
	}

	@Override
	public void onResponse(JSONObject json) throws JSONException {
		// Defaults to "wait", so a response with a non-zero resCode is treated as still pending
		// and polled again.
		String flag = "wait";
		if ("0".equals(json.getString("resCode"))) {
			flag = json.getJSONObject("result").getString("resultFlag");
		}
		if ("wait".equals(flag)) {
			// Schedules the next query; it does not query immediately.
			activity.handler.postDelayed(activity.delayedTask, activity.timeMillis);
		} else {
			// Set before initViews so the views are built for the new result.
			activity.resultFlag = flag;
			activity.initViews();
		}
	}

	@Override
	public void onError(String msg) {
		// Network errors also retry, so polling continues through failures.
		activity.handler.postDelayed(activity.delayedTask, activity.timeMillis);
	}
}
