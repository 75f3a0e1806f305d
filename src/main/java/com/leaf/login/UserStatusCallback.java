/*
 * Copies status fields from the result into the saved user bean, then sets infoLoaded and posts
 * message 0 to loginHelper. Any failure while reading the result is swallowed: fields copied
 * before the failure stay, and infoLoaded is still set. Only a resCode other than "0", or a
 * missing resCode, leaves the flag false.
 */
package com.leaf.login;

import android.util.Log;

import com.leaf.myleaffinance.MyApplication;
import com.zenbedor.publib.net.JsonCallback;

import java.util.Map;

import org.json.JSONObject;

/**
 * Refreshes the stored user's quota, balance and profile fields. Completion sets infoLoaded, the
 * third flag LoginHandler needs.
 */
class UserStatusCallback implements JsonCallback {
    final LoginActivity activity;

    UserStatusCallback(LoginActivity login) {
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

        Log.e("userbean： 状态补充", response.toString());
        String resCode = response.getString("resCode");
        if (resCode.equals("0")) {//查询成功
            try {
                JSONObject result = response.getJSONObject("result");
                if (result.has("quotaSt")) {
                    MyApplication.loadUserBean().setQuotaSt(result.getString("quotaSt"));
                }
                // A missing key is stored as "".
                MyApplication.loadUserBean().setBal(result.optString("bal"));
                MyApplication.loadUserBean().setCustMal(result.optString("custMal"));
                MyApplication.loadUserBean().setDocId(result.optString("docId"));
                String custNnm = result.optString("custNnm");
                // The placeholder nickname "**" is replaced by a default display name.
                if (custNnm.equals("**")) {
                    custNnm = "信美君";
                }
                MyApplication.loadUserBean().setNickname(custNnm);
                if (result.has("quotaAmt")) {
                    // quotaAmt is read as an integer count of hundredths. "12345" becomes
                    // "123.45", and "100" becomes "1.0" through float formatting. A non-integer
                    // value throws, which leaves quotaAmt unchanged.
                    int amount = Integer.parseInt(result.getString("quotaAmt"));
                    String amountText = "" + (amount / 100f);
                    MyApplication.loadUserBean().setQuotaAmt(amountText);
                }
            } catch (Exception e) {
            }
            // This is set outside the try, so a malformed result still lets LoginHandler proceed.
            activity.infoLoaded = true;
            activity.loginHelper.sendEmptyMessage(0);
        } else {
            throw new Exception("msg");
        }
    }
}
