/*
 * Gesture-login counterpart of the bank card query. On resCode "0" it sets bankCardFlag on
 * LoginGestureActivity and posts message 0 to its handler. It then copies the bank name, card
 * number and id number into MyApplication, using "" for absent keys.
 */
package com.leaf.login;

import com.leaf.myleaffinance.MyApplication;
import com.zenbedor.publib.net.JsonCallback;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class GestureBankCardCallback implements JsonCallback {
    final LoginGestureActivity activity;

    GestureBankCardCallback(LoginGestureActivity gesturelogin) {
        this.activity = gesturelogin;
    }

    @Override
    public void initParams(Map<String, Object> urlParams, Map<String, Object> postParams) {

        urlParams.put("custId", MyApplication.loadUserBean().getCustId());
        urlParams.put("token", MyApplication.loadUserBean().getToken());

    }

    /**
     * Failure is ignored, so bankCardFlag stays false for this attempt.
     */
    @Override
    public void onFailure(String errorMsg) {
    }

    @Override
    public void onSuccess(JSONObject response) throws Exception {
        try {
            String resCode = response.getString("resCode");
            if (resCode.equals("0")) {//查询成功
                activity.bankCardFlag = true;
                activity.handler.sendEmptyMessage(0);
                JSONObject result = response.getJSONObject("result");
                MyApplication.bankName = result.has("bnkNm") ? result.getString("bnkNm") : "";
                MyApplication.bankCardNo = result.has("acctCadNo") ? result.getString("acctCadNo") : "";
                MyApplication.idCardNo = result.has("rnmCno") ? result.getString("rnmCno") : "";
            } else {
                // This plain Exception is not a JSONException, so it passes the catch below and
                // reaches the caller. Only JSON read errors, including a missing result after the
                // flag is set, are printed and swallowed.
                throw new Exception("msg");
            }
        } catch (JSONException e) {
            e.printStackTrace();

        }
    }
}
