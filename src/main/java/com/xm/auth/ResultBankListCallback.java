/*
 * Request callback that loads the bank list for the bank card screen. It sends custId and token
 * from AuthConfig as URL parameters and fills three parallel arrays on AuthResultBankActivity. A
 * failure message is shown on AuthConfig.currentActivity. The field mapping differs from
 * HomeBankListCallback: here bankIds takes baiduCode, while bnkCd goes into bankTypeCodes.
 */
package com.xm.auth;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import com.zenbedor.publib.net.JsonCallback;
import com.zenbedor.publib.util.ToastHelper;

class ResultBankListCallback implements JsonCallback {
	final AuthResultBankActivity activity;//Activity
	
	
	ResultBankListCallback(AuthResultBankActivity activity){
		this.activity = activity;
	}
	@Override
	public void initParams(Map<String, Object> urlParams,
			Map<String, Object> requestParams) {
		urlParams.put("custId", AuthConfig.custId);
		urlParams.put("token", AuthConfig.token);
	}

	@Override
	public void onFailure(String message) {
		ToastHelper.show(AuthConfig.currentActivity, message);
	}

	@Override
	public void onSuccess(JSONObject result) throws Exception {
		if(0 != result.getInt("resCode")){
			throw new Exception("msg");
		}
		JSONArray list = result.getJSONObject("result").getJSONArray("resultList");
		// The arrays are sized from the list, so one index addresses the same bank in all three,
		// and an empty list gives empty arrays.
		activity.bankIds = new String[list.length()];
		activity.bankTypeCodes = new String[list.length()];
		activity.bankTypeNames = new String[list.length()];
		
		for(int i = 0; i < list.length(); i++){
			activity.bankIds[i] = list.getJSONObject(i).getString("baiduCode");
			activity.bankTypeCodes[i] = list.getJSONObject(i).getString("bnkCd");
			activity.bankTypeNames[i] = list.getJSONObject(i).getString("bnkNm");
		}
	}
}
