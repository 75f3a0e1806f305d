/*
 * Sends a new payment password together with the sendCode given to the constructor, then handles
 * the reply. initParams uses the same signed custId and token, key forgot_trad_pwd and stored
 * username as the code request, and sends the password encrypted with CryptoUtils.encrypt.
 */
package com.leaf.activity;

import com.leaf.myleaffinance.MyApplication;
import com.leaf.util.PrefsUtils;
import com.leaf.util.ToastUtils;
import com.zenbedor.publib.util.CryptoUtils;
import com.zenbedor.publib.net.JsonCallback;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class ForgetPwdResetCallback implements JsonCallback {
	private final String password;
	private final String sendCode;
	final ChangePayPwdForgetActivity activity;

	ForgetPwdResetCallback(ChangePayPwdForgetActivity activity, String password,
			String sendCode) {
		this.activity = activity;
		this.password = password;
		this.sendCode = sendCode;
	}

	@Override
	public void initParams(Map<String, Object> signParams,
			Map<String, Object> bodyMap) {
		signParams.put("custId", MyApplication.loadUserBean().getCustId());
		signParams.put("token", MyApplication.loadUserBean().getToken());
		bodyMap.put("tradPwd", CryptoUtils.encrypt(password));
		bodyMap.put("sendCode", sendCode);
		bodyMap.put("key", "forgot_trad_pwd");
		bodyMap.put("custMbl", PrefsUtils.getStringPref("username"));
	}

	@Override
	public void onFailure(String msg) {
		ToastUtils.showShortToast(msg);
	}

	@Override
	public void onSuccess(JSONObject result) throws Exception {
		try {
			// On resCode 0 the cached user bean gets TranPwdSt set to yes, a success toast is
			// shown and the activity closes. Other codes throw to the caller, and a missing
			// resCode is only printed.
			if (result.getString("resCode").equals("0")) {
				MyApplication.loadUserBean().setTranPwdSt("yes");
				ToastUtils.showShortToast("重新设置支付密码成功");
				activity.finish();
			} else
				throw new Exception("msg");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
