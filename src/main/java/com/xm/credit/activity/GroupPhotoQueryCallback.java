/*
 * Handles the lookup of a saved shop assistant. It sends no parameters, and on a success code with
 * a result holding custMbl it writes that value into the activity's account field; errors are
 * ignored.
 */
package com.xm.credit.activity;

import com.zenbedor.publib.net.RequestCallback;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 查询已保存的合影店员, 有则填入店员帐号。
 */
class GroupPhotoQueryCallback implements RequestCallback {
	final CreditGroupPhotoActivity activity;

	GroupPhotoQueryCallback(CreditGroupPhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void fillParams(Map<String, Object> map) {
	}

	@Override
	public void onResponse(JSONObject json) throws JSONException {
		JSONObject result = json.optJSONObject("result");
		// A missing resCode makes getString throw, and the exception leaves onResponse.
		if ("0".equals(json.getString("resCode")) && result != null && result.has("custMbl")) {
			activity.shopAssistantAccount.setText(result.getString("custMbl"));
		}
	}

	@Override
	public void onError(String msg) {
	}
}
