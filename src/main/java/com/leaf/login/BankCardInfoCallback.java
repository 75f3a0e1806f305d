/*
 * Fetches the logged-in user's bank card using the stored customer id and token, and copies the
 * bank name, card number and id number into MyApplication statics. A resCode of "0" sets
 * bankCardFlag and posts message 0 to loginHelper. Any other code throws, so the flag stays false.
 */
package com.leaf.login;

import android.util.Log;

import com.leaf.myleaffinance.MyApplication;
import com.zenbedor.publib.net.JsonCallback;

import java.util.Map;

import org.json.JSONObject;

/**
 * Queries bank card info after password login. Success sets bankCardFlag, one of the three flags
 * LoginHandler waits for.
 */
class BankCardInfoCallback implements JsonCallback {
    final LoginActivity activity;

    BankCardInfoCallback(LoginActivity login) {
        this.activity = login;
    }

    @Override
    public void initParams(Map<String, Object> urlParams, Map<String, Object> postParams) {

        urlParams.put("custId", MyApplication.loadUserBean().getCustId());
        urlParams.put("token", MyApplication.loadUserBean().getToken());

    }

    @Override
    public void onFailure(String errorMsg) {
        activity.showError(errorMsg);
    }

    @Override
    public void onSuccess(JSONObject response) throws Exception {

        Log.e("银行卡信息：", response.toString());
        String resCode = response.getString("resCode");
        if (resCode.equals("0")) {//查询成功
            activity.bankCardFlag = true;
            // The message is only queued here. The result fields below are parsed after the flag
            // is already true, so a malformed result object is printed and swallowed without
            // clearing the flag.
            activity.loginHelper.sendEmptyMessage(0);
            try {
                JSONObject result = response.getJSONObject("result");
                MyApplication.bankName = result.has("bnkNm") ? result.getString("bnkNm") : "";
                MyApplication.bankCardNo = result.has("acctCadNo") ? result.getString("acctCadNo") : "";
                MyApplication.idCardNo = result.has("rnmCno") ? result.getString("rnmCno") : "";
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            throw new Exception("msg");
        }
    }
}
