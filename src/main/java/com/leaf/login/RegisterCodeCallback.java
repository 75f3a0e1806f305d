/*
 * Requests the SMS code for registration. It reports problems through RegistActivity.showError
 * rather than toasts. On failure or a "101" resCode, it stops the countdown so the code can be
 * requested again.
 */
package com.leaf.login;

import android.util.Log;

import com.zenbedor.publib.net.JsonCallback;

import java.util.Map;

import org.json.JSONObject;

/**
 * 注册时获取验证码网络请求回调.
 */
class RegisterCodeCallback implements JsonCallback {

    final RegistActivity activity;

    RegisterCodeCallback(RegistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void initParams(Map<String, Object> headers, Map<String, Object> bodyParams) {
        // The trimmed phone is sent here, while RegisterCallback later sends the untrimmed text.
        bodyParams.put("custMbl", activity.phoneEdit.getText().toString().trim());
        bodyParams.put("key", "register");
    }

	@Override
	public void onFailure(String error) {
        activity.showError(error);
        activity.codeButton.stopTimer();
	}

	@Override
	public void onSuccess(JSONObject json) throws Exception {
        // 只记录返回码，响应中含有验证码
        Log.e("获取验证码:",json.optString("resCode"));
        String resCode = json.getString("resCode");
        if (resCode.equals("101")) {// 该手机号已经注册
            activity.showError("该手机号码已经注册");
            activity.codeButton.stopTimer();
        } else if (resCode.equals("0")) {// 发短信成功
        	// A "0" response without result.validCode throws JSONException, and then the countdown
        	// keeps running.
        	JSONObject object = json.getJSONObject("result");
        	String code = object.getString("validCode");
        } else {
            throw new Exception("msg");
        }
	}

}
