/*
 * Sends the group photo as Base64 text, together with the trimmed shop assistant account, location
 * and device data. On success it returns RESULT_OK to the caller and closes the activity; any
 * failure keeps the screen open and shows a toast.
 */
package com.xm.credit.activity;

import com.zenbedor.publib.net.RequestCallback;
import com.zenbedor.publib.util.LoadingUtils;
import com.zenbedor.publib.util.ToastHelper;
import com.xm.credit.flow.CreditFlow;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上传与店员的合影 (店员帐号 dyAct)。成功后返回完善信息页面。
 */
class GroupPhotoUploadCallback implements RequestCallback {
	final CreditGroupPhotoActivity activity;

	GroupPhotoUploadCallback(CreditGroupPhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void fillParams(Map<String, Object> map) {
		map.put("ftype", "jpg");
		// With no photo taken yet, an empty string is sent rather than leaving the field out.
		map.put("hexByte", activity.photoBase64 == null ? "" : activity.photoBase64);
		map.put("dyAct", activity.shopAssistantAccount.getText().toString().trim());
		map.put("latitude", CreditFlow.latitude);
		map.put("longitude", CreditFlow.longitude);
		map.put("deviceType", "android");
		map.put("deviceNo", CreditFlow.deviceNo);
	}

	@Override
	public void onResponse(JSONObject json) throws JSONException {
		// The loading dialog is dismissed on every outcome: success, server error code or
		// transport error.
		LoadingUtils.dismiss();
		if ("0".equals(json.getString("resCode"))) {
			ToastHelper.show(activity.getApplication(), "上传成功");
			// setResult comes before finish so the result reaches the screen that started this
			// one.
			activity.setResult(CreditGroupPhotoActivity.RESULT_OK);
			activity.finish();
		} else {
			// Falls back to a fixed message when the server sends no msg.
			String msg = json.has("msg") ? json.getString("msg") : "访问失败";
			ToastHelper.show(activity.getApplication(), msg);
		}
	}

	@Override
	public void onError(String msg) {
		LoadingUtils.dismiss();
		ToastHelper.show(activity.getApplication(), msg);
	}
}
