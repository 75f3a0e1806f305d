/*
 * Reports a scanned order to the server. It sends custId and token from the shared AgentApi, plus
 * the app type, this device's token, the flow number and type "1". On failure, a toast shows the
 * server message. When resCode is 0, a success note is shown; any other resCode throws.
 */
package com.xm.agt.temp;

import android.app.Activity;

import com.zenbedor.publib.net.JsonCallback;
import com.zenbedor.publib.util.DeviceUtils;
import com.zenbedor.publib.util.ToastHelper;

import java.util.Map;

import org.json.JSONObject;

class ScanCallback   implements JsonCallback{

	final AgentApi api; 
	private final Activity activity;
	private final String flowNo;
	ScanCallback(AgentApi api, Activity activity, String flowNo) {
		this.api = api;
		this.activity = activity;
		this.flowNo = flowNo;
	}

	@Override
	public void initParams(Map<String, Object> cust, Map<String, Object> data) {
		cust.put("custId", AgentApi.getInstance().getCustId());
		cust.put("token", AgentApi.getInstance().getToken());
		data.put("appType", "android");
		data.put("deviceToken", DeviceUtils.getDeviceToken(activity));
		data.put("flowNo", flowNo);
		data.put("type", "1");
	}

	@Override
	public void onFailure(String msg) {
		ToastHelper.show(activity, msg);
	}

	@Override
	public void onSuccess(JSONObject response) throws Exception {
		if (response.getInt("resCode") == 0) {
			ToastHelper.show(activity, "扫码成功");
		}else{
			throw new Exception("msg");
		}
	}

}
