/*
 * Request callback that submits the bank card authorization. initParams builds the request from
 * the ID data in resultData, the bank code matched for bankName, the card number and the encrypted
 * trade password. It reads bankNameList and bankIds from the activity, which HomeBankListCallback
 * fills, so that list must load first. On failure it shows the message and hides the loading
 * indicator; on success it opens the success screen, sends a broadcast and closes the activity.
 */
package com.xm.auth;

import android.content.Intent;

import java.util.Map;

import org.json.JSONObject;

import com.zenbedor.publib.net.JsonCallback;
import com.zenbedor.publib.util.LoadingUtils;
import com.zenbedor.publib.util.EncryptUtils;
import com.zenbedor.publib.util.ToastHelper;

class BankCardAuthCallback implements JsonCallback {
	final AuthHomeAlreadyActivity activity;//Activity
	
	private final String tradePassword;//交易密码
	
	BankCardAuthCallback(AuthHomeAlreadyActivity activity,String tradePassword){
		this.activity = activity;
		this.tradePassword = tradePassword;
	}

	@Override
	public void initParams(Map<String,Object> urlParams,
			Map<String,Object> requestParams) {
		urlParams.put("custId", AuthConfig.custId);
		urlParams.put("token", AuthConfig.token);
		String bankCode = "";
		
		try {
			requestParams.put("CARD_USERNAME", activity.resultData.getString("rnmNm"));
			// Only the exact value "男" maps to "1"; any other sex text, empty included, is sent as
			// "0".
			requestParams.put("sex", "男".equals(activity.resultData.getString("sex"))?"1":"0");
			requestParams.put("navtion", activity.resultData.getString("rnmNation"));
			requestParams.put("CERT_NO", activity.resultData.getString("rnmCno"));
			requestParams.put("address", activity.resultData.getString("rnmAddr"));
			requestParams.put("signorgani", activity.resultData.getString("rnmVisa"));
			requestParams.put("termvalidity", activity.resultData.getString("rnmExpdate"));
			requestParams.put("positivecardImg", activity.resultData.getString("positivecardImg"));
			requestParams.put("oppositecardImg", activity.resultData.getString("oppositecardImg"));
			requestParams.put("bankcardImg", activity.resultData.getString("bankcardImg"));
			requestParams.put("idcardHeadImg", activity.resultData.getString("idcardHeadImg"));
			
			// Takes the first bankNameList entry that contains bankName as a substring, so "工商银行"
			// matches "中国工商银行"; with no match BANK_CODE goes out as an empty string.
			for(int i = 0; i < activity.bankNameList.length; i++){
				if(activity.bankNameList[i].contains(activity.bankName)){
					bankCode = activity.bankIds[i];
					break;
				}
			}
			requestParams.put("CARD_NO", activity.accountNumber);
			requestParams.put("BANK_CODE",bankCode);
			// The trade password goes into the request only in encrypted form.
			requestParams.put("tradPwd", EncryptUtils.encrypt(this.tradePassword));
		} catch (Exception e){}
	}

	@Override
	public void onFailure(String message) {
		ToastHelper.show(activity, message);
		LoadingUtils.dismiss();
	}

	@Override
	public void onSuccess(JSONObject result) throws Exception {
		// A non-zero resCode throws before any navigation, so this method neither dismisses
		// loading nor leaves the screen.
		if(0 != result.getInt("resCode")){
			throw new Exception("msg");
		}
		activity.startActivity(new Intent(activity,AuthSuccessActivity.class));
		LoadingUtils.dismiss();
		// setClassName gives the intent an explicit component in this app's package, so only that
		// receiver class gets it.
		activity.sendBroadcast(new Intent("com.leaf.authBack").setClassName(activity, "com.leaf.broadcast.SDKConnectRecerver"));
		activity.finish();
	}
}
