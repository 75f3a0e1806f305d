/*
 * Asks the server to send a verification code for the email typed in EmailBindFragment, using the
 * same key, set_mal_pwd, that BindEmailCallback later submits with the code. The address is sent
 * under the parameter name custMbl and is read from the field when initParams runs.
 */
package com.leaf.fragment;

import com.leaf.myleaffinance.MyApplication;
import com.leaf.util.ToastUtils;
import com.zenbedor.publib.net.JsonCallback;

import java.util.Map;

import org.json.JSONObject;

class ValidCodeCallback implements JsonCallback {
	
	final EmailBindFragment fragment;
	
    ValidCodeCallback(EmailBindFragment fragment)
    {
        this.fragment = fragment;
    }
	
	@Override
	public void initParams(Map<String, Object> RequestParams,Map<String, Object> extraParams){
		RequestParams.put("custId", MyApplication.loadUserBean().getCustId());
		RequestParams.put("token", MyApplication.loadUserBean().getToken());
		extraParams.put("custMbl", fragment.emailInput.getText().toString());
		extraParams.put("key", "set_mal_pwd");
	}
	
	@Override
	public void onFailure(String response) {
		ToastUtils.showShortToast( response);
	}

	@Override
	public void onSuccess(JSONObject json) throws Exception {
		// Only resCode "0" is accepted, and its result object must contain validCode or getString
		// throws JSONException.
		if(json.getString("resCode").equals("0")){
			JSONObject res = json.getJSONObject("result");
			res.getString("validCode");
		}else{
			throw new Exception("msg");
		}
	}

}
