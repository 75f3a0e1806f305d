/*
 * Request callback that loads the list of supported banks for the home screen. It sends custId and
 * token from AuthConfig as URL parameters. On success it fills three parallel arrays on the
 * activity, which BankCardAuthCallback later searches by bank name. A failure message is shown on
 * AuthConfig.currentActivity, not on the held activity.
 */
package com.xm.auth;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import com.zenbedor.publib.net.JsonCallback;
import com.zenbedor.publib.util.ToastHelper;

class HomeBankListCallback implements JsonCallback{
	final AuthHomeAlreadyActivity activity;//Activity
	
	HomeBankListCallback(AuthHomeAlreadyActivity activity){
		this.activity = activity;
	}

	@Override
	public void initParams(Map<String, Object> urlParams, 
			Map<String, Object> reqestParams) {
		urlParams.put("custId", AuthConfig.custId);
		urlParams.put("token", AuthConfig.token);
	}

	@Override
	public void onFailure(String message) {
		ToastHelper.show(AuthConfig.currentActivity, message);
	}

	@Override
	public void onSuccess(JSONObject result)
			throws Exception {
		if(0 != result.getInt("resCode")){
			throw new Exception("msg");
		}
		JSONArray list = result.getJSONObject("result").getJSONArray("resultList");
		// All three arrays get the list's length, so index i in each refers to the same bank; an
		// empty list yields zero-length arrays.
		activity.supportedBanks = new String[list.length()];
		activity.bankIds = new String[list.length()];
		activity.bankNameList = new String[list.length()];
		
		for(int i = 0; i < list.length(); i++){
			activity.supportedBanks[i] = list.getJSONObject(i).getString("baiduCode");
			activity.bankIds[i] = list.getJSONObject(i).getString("bnkCd");
			activity.bankNameList[i] = list.getJSONObject(i).getString("bnkNm");
		}
	}
}
