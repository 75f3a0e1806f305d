/*
 * Requests an SMS verification code for changing the pay password. It sends the stored username as
 * custMbl with the update_trad_pwd key and adds no id or token headers. Error strings go to a
 * short toast, and a resCode other than "0" is thrown from onSuccess.
 */
package com.leaf.activity;

import android.util.Log;

import com.leaf.util.PrefsUtils;
import com.leaf.util.ToastUtils;
import com.zenbedor.publib.net.JsonCallback;

import java.util.Map;

import org.json.JSONObject;

class PayPwdSmsCallback implements JsonCallback {

	final ChangePayPswActivity activity;
	
	PayPwdSmsCallback(ChangePayPswActivity activity) {
		this.activity = activity;
	}

	@Override
	public void initParams(Map<String, Object> headers,
			Map<String, Object> params) {
		// Uses the same key, update_trad_pwd, that PayPwdUpdateCallback sends together with the
		// code.
		params.put("custMbl", PrefsUtils.getStringPref("username"));
		params.put("key", "update_trad_pwd");
	}

	@Override
	public void onFailure(String error) {
		ToastUtils.showShortToast(error);
	}

	@Override
	public void onSuccess(JSONObject result) throws Exception {
		// 只记录返回码，不记录包含验证码的完整响应
		Log.e("验证码：",result.optString("resCode"));
		if(!result.getString("resCode").equals("0")){
			throw new Exception("msg");
		}else{
			JSONObject resultobj = result.getJSONObject("result");
			String validCode = resultobj.getString("validCode");
		}
	}

}
