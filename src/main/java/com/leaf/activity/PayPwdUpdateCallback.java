/*
 * Submits a pay password change. The new and old passwords are encrypted and sent with the SMS
 * code, the update_trad_pwd key, the stored username, and the user's id and token. All values are
 * fixed at construction, so each attempt with changed input needs a new callback. Success shows a
 * toast and closes ChangePayPswActivity; any resCode other than "0" is thrown as an exception.
 */
package com.leaf.activity;

import android.util.Log;

import com.leaf.myleaffinance.MyApplication;
import com.leaf.util.PrefsUtils;
import com.leaf.util.ToastUtils;
import com.zenbedor.publib.net.JsonCallback;
import com.zenbedor.publib.util.EncryptUtils;

import java.util.Map;

import org.json.JSONObject;

class PayPwdUpdateCallback implements JsonCallback {

	final ChangePayPswActivity activity;
	
	private final String tradPwd;
	private final String sendCode;
	private final String oldTradPwd;
	
	PayPwdUpdateCallback(ChangePayPswActivity activity,String tradPwd,String sendCode,String oldTradPwd) {
		this.activity = activity;
		this.tradPwd = tradPwd;
		this.sendCode = sendCode;
		this.oldTradPwd = oldTradPwd;
	}
	
	@Override
	public void initParams(Map<String, Object> headers,
			Map<String, Object> params) {
		headers.put("custId", MyApplication.loadUserBean().getCustId());
		headers.put("token", MyApplication.loadUserBean().getToken());
		params.put("tradPwd", EncryptUtils.encrypt(tradPwd));
		// The SMS code is sent as entered, unlike the two passwords, which go through
		// EncryptUtils.
		params.put("sendCode", sendCode);
		params.put("key", "update_trad_pwd");
		params.put("custMbl", PrefsUtils.getStringPref("username"));
		params.put("oldTradPwd", EncryptUtils.encrypt(oldTradPwd));
	}

	@Override
	public void onFailure(String error) {
		ToastUtils.showShortToast(error);
	}

	@Override
	public void onSuccess(JSONObject result) throws Exception {
		Log.e("修改密码返回：", result.toString());
		if(!result.getString("resCode").equals("0")){
			throw new Exception("msg");
		}else{
			ToastUtils.showShortToast("修改支付密码成功");
			activity.finish();
		}
	}

}
