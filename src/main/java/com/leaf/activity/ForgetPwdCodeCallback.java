/*
 * Supplies the request fields for asking for a forgotten payment password code and handles the
 * reply. custId and token go into the signed parameters, while the stored username goes into the
 * body as custMbl with key forgot_trad_pwd.
 */
package com.leaf.activity;

import com.leaf.myleaffinance.MyApplication;
import com.leaf.util.PrefsUtils;
import com.leaf.util.ToastUtils;
import com.zenbedor.publib.net.JsonCallback;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class ForgetPwdCodeCallback implements JsonCallback {

	final ChangePayPwdForgetActivity activity;

	ForgetPwdCodeCallback(ChangePayPwdForgetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void initParams(Map<String, Object> signParams,
			Map<String, Object> bodyMap) {
		signParams.put("custId", MyApplication.loadUserBean().getCustId());
		signParams.put("token", MyApplication.loadUserBean().getToken());
		bodyMap.put("custMbl", PrefsUtils.getStringPref("username"));
		bodyMap.put("key", "forgot_trad_pwd");
	}

	@Override
	public void onFailure(String msg) {
		ToastUtils.showShortToast(msg);
	}

	@Override
	public void onSuccess(JSONObject result) throws Exception {
		try {
			// A resCode of 0 does nothing; any other code throws an Exception with the literal
			// text msg to the caller, while a missing resCode is only printed.
			if (!result.getString("resCode").equals("0"))
				throw new Exception("msg");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
