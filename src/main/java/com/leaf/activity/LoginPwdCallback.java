/*
 * Callback for changing the login password. It reads the old and new passwords from the activity's
 * edit fields, encrypts them and sends them with the user's id and token. A success code shows a
 * toast and closes the screen; any other code is thrown as an exception.
 */
package com.leaf.activity;

import com.leaf.myleaffinance.MyApplication;
import com.leaf.util.ToastUtils;
import com.zenbedor.publib.net.JsonCallback;
import com.zenbedor.publib.util.EncryptUtils;

import java.util.Map;

import org.json.JSONObject;

class LoginPwdCallback implements JsonCallback {

	final ChangeLoginPwdActivity activity;
	
	LoginPwdCallback(ChangeLoginPwdActivity activity) {
		this.activity = activity;
	}

	
	@Override
	public void initParams(Map<String, Object> headers,
			Map<String, Object> params) {
		headers.put("custId", MyApplication.loadUserBean().getCustId());
		headers.put("token", MyApplication.loadUserBean().getToken());
		// The fields are read when the request is built, so their text at that moment is what gets
		// sent.
		params.put("oldPwd", EncryptUtils.encrypt(activity.oldPwdEdit.getText().toString()));
		params.put("newPwd", EncryptUtils.encrypt(activity.newPwdEdit.getText().toString()));
	}

	@Override
	public void onFailure(String error) {
		ToastUtils.showShortToast(error);
	}

	@Override
	public void onSuccess(JSONObject result) throws Exception {
		if(!result.getString("resCode").equals("0")){
			throw new Exception("msg");
		}else{
			ToastUtils.showShortToast("修改成功");
			// The screen stays open on any failure, so the user can correct the input.
			activity.finish();
		}
	}
}
