/*
 * Request callback for the forgot-trade-password flow. It sends the user's id and token, plus the
 * stored username as custMbl with the forgot_trad_pwd key. On a success code it opens
 * GestureEditActivity carrying the returned flag. Error strings and JSON parse failures both end
 * in a short toast.
 */
package com.leaf.activity;

import android.content.Intent;

import com.leaf.login.GestureEditActivity;
import com.leaf.myleaffinance.MyApplication;
import com.leaf.util.PrefsUtils;
import com.leaf.util.ResultCallback;
import com.leaf.util.ToastUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class ForgotPwdCallback implements ResultCallback {

	final SettingPwdChangeActivity activity;
	
	ForgotPwdCallback(SettingPwdChangeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onFailure(String error) {
		ToastUtils.showShortToast(error);
	}

	@Override
	public void initParams(Map<String, Object> headers,
			Map<String, Object> params) {
		headers.put("custId", MyApplication.loadUserBean().getCustId());
		headers.put("token", MyApplication.loadUserBean().getToken());
		params.put("custMbl", PrefsUtils.getStringPref("username"));
		params.put("key", "forgot_trad_pwd");
		
	}

	@Override
	public void onSuccess(JSONObject result) {
		try {
			// Any resCode other than "0" leaves the screen as it is.
			if(result.getString("resCode").equals("0")){
				int flag = result.getInt("flag");
				Intent intent = new Intent(activity, GestureEditActivity.class);
				// The int flag travels as a string, so 1 becomes "1".
				intent.putExtra("IS_SET_FLAG", flag+"");
				activity.startActivity(intent);
			}
		} catch (JSONException e) {
			// A missing resCode or flag lands here and is shown as the generic failure text
			// through onFailure.
			e.printStackTrace();
			onFailure("访问失败");
		}
		
	}

}
