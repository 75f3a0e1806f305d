/*
 * Builds the payment request from AccountChoicePayActivity's chosen amount, pay type, fpdId and
 * selection. On success it passes the returned traceNo to PaymentHelper.pay to start payment. The
 * loading indicator is dismissed on failure and after pay returns, and a nonzero resCode throws
 * before paying.
 */
package com.leaf.account;

import com.leaf.myleaffinance.MyApplication;
import com.zenbedor.publib.net.JsonCallback;
import com.zenbedor.publib.payment.PaymentHelper;
import com.zenbedor.publib.util.EncryptUtils;
import com.zenbedor.publib.util.LoadingUtils;
import com.zenbedor.publib.util.ToastHelper;

import java.util.Map;

import org.json.JSONObject;

class PayCallback implements JsonCallback {
	final AccountChoicePayActivity activity;

	PayCallback(AccountChoicePayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void initParams(Map<String, Object> authParams, Map<String, Object> params) {
		authParams.put("custId", MyApplication.loadUserBean().getCustId());
		authParams.put("token", MyApplication.loadUserBean().getToken());

		// 金额以分为单位提交
		double money = Double.parseDouble(activity.payMoney) * 100;
		// Rounding absorbs float error: "12.34" times 100 is 1233.9999999999998, which Math.round
		// turns into 1234 cents.
		params.put("money", Math.round(money) + "");
		params.put("serviceType", "4");
		params.put("phone", MyApplication.loadUserBean().getCustMbl());
		params.put("type", activity.payType);
		params.put("fpdId", activity.fpdId);
		params.put("payId", activity.selectedPayName);
		// The trancePwd value goes through EncryptUtils.encrypt before it is sent.
		params.put("trancePwd", EncryptUtils.encrypt(activity.pendingPayName));
	}

	@Override
	public void onFailure(String msg) {
		LoadingUtils.dismiss();
		ToastHelper.show(activity.getApplication(), msg);
	}

	@Override
	public void onSuccess(JSONObject json) throws Exception {
		if (json.getInt("resCode") != 0) {
			throw new Exception("msg");
		}
		JSONObject result = json.getJSONObject("result");
		String reqSN = result.getString("traceNo");
		PaymentHelper.pay(activity, reqSN);
		LoadingUtils.dismiss();
	}
}
