/*
 * Builds the parameters for an upload request and handles its JSON reply. initParams puts the
 * customer id and token from the AgentApi as plain params, and the data string as a ".txt" file
 * param. onSuccess hands the first result's objId to the listener.
 */
package com.xm.agt.temp;

import android.util.Log;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.zenbedor.publib.net.JsonCallback;

class UploadCallback implements JsonCallback {
	final AgentApi user;
	private final ObjIdListener listener;
	private final String data; 
	
    UploadCallback(AgentApi user, ObjIdListener listener, String data){
    	this.user = user;
    	this.listener = listener;
    	this.data = data;
    }
	@Override
	public void initParams(Map<String, Object> params, Map<String, Object> fileParams) {
		// custId and token are read when the request is built, not when this callback is
		// constructed.
		params.put("custId", user.custId);
		params.put("token", user.token);
		fileParams.put("data", data);
		fileParams.put("type", ".txt");
	}

	@Override
	public void onFailure(String msg) {
		// Failures are only logged; the listener is not called.
		Log.e("上传文件：", msg);
	}
	@Override
	public void onSuccess(JSONObject json) throws JSONException {
		// Only resCode "0" reaches the listener, and any other code is dropped silently. A missing
		// key or an empty result array makes the org.json getters throw JSONException.
		String resCode = json.getString("resCode");
		if (resCode.equals("0")) {
			JSONObject result = json.getJSONArray("result").getJSONObject(0);
			String objId = result.getString("objId");
			listener.onObjIdReceived(objId);
		}
	}
}
