/*
 * Requests the SMS code for a password reset. Every outcome except a "0" resCode stops the
 * ForgetPwdActivity countdown, so the code can be requested again. Errors are shown as short
 * toasts.
 */
package com.leaf.login;

import android.util.Log;

import com.leaf.util.ToastUtils;
import com.zenbedor.publib.net.JsonCallback;

import java.util.Map;

import org.json.JSONObject;

/**
 * 重置登录密码网络请求中获取验证码的回调.
 */
class ForgetPwdCodeCallback implements JsonCallback {
    
    final ForgetPwdActivity activity;
    
    ForgetPwdCodeCallback(ForgetPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void initParams(Map<String, Object> headers, Map<String, Object> bodyParams) {
        // The phone number is trimmed here, whereas ForgetPwdCallback sends it as typed.
        bodyParams.put("custMbl", activity.phoneEdit.getText().toString().trim());
        bodyParams.put("key", "forgot_pwd");
    }

	@Override
	public void onFailure(String error) {
        ToastUtils.showShortToast(error);
        activity.timeButton.stopTimer();
	}

	@Override
	public void onSuccess(JSONObject json) throws Exception {
        // 只记录返回码，响应中含有验证码
        Log.e("忘记密码验证码：",json.optString("resCode"));
        String resCode = json.getString("resCode");
        if (resCode.equals("101")) {// 已经注册过
            ToastUtils.showShortToast("该手机号码已经注册");
            activity.timeButton.stopTimer();
        } else if (resCode.equals("0")) {// 发短信成功
            // A "0" response without a result.validCode field throws JSONException, and then the
            // countdown keeps running.
            JSONObject object = json.getJSONObject("result");
            String code = object.getString("validCode");
        } else {
            throw new Exception("msg");
        }
	}

}
