/*
 * Fills the shared user bean with the balance, status, nickname and quota fetched after a gesture
 * login. It then marks LoginGestureActivity.infoLoaded and wakes LoginGestureHandler. A non-"0"
 * resCode throws before any flag is set.
 */
package com.leaf.login;

import android.util.Log;

import com.leaf.myleaffinance.MyApplication;
import com.leaf.util.ToastUtils;
import com.zenbedor.publib.net.JsonCallback;

import java.util.Map;

import org.json.JSONObject;

/**
 * 查询用户额度网络请求回调.
 */
class LoginInfoCallback implements JsonCallback {

    final LoginGestureActivity activity;

    LoginInfoCallback(LoginGestureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void initParams(Map<String, Object> headers, Map<String, Object> params) {
        headers.put("custId", MyApplication.loadUserBean().getCustId());
        headers.put("token", MyApplication.loadUserBean().getToken());
    }

    @Override
    public void onFailure(String error) {
        ToastUtils.showShortToast(error);
    }

    @Override
    public void onSuccess(JSONObject json) throws Exception {
        Log.e("userbean： 状态补充",json.toString());
        if (json.getString("resCode").equals("0")) {
            try {
                JSONObject result = json.getJSONObject("result");
                // quotaSt is overwritten only when the field is present, so an absent field keeps
                // the bean's earlier value.
                if (result.has("quotaSt")) {
                    MyApplication.loadUserBean().setQuotaSt(result.getString("quotaSt"));
                }
                MyApplication.loadUserBean().setBal(result.optString("bal"));
                MyApplication.loadUserBean().setCustMal(result.optString("custMal"));
                MyApplication.loadUserBean().setDocId(result.optString("docId"));

                String custNnm = result.optString("custNnm");
                // The placeholder nickname "**" is replaced with a fixed default name.
                if (custNnm.equals("**")) {
                    custNnm = "信美君";
                }
                MyApplication.loadUserBean().setNickname(custNnm);
                if (result.has("quotaAmt")) {
                    // quotaAmt is read as a whole number, so a value like "12.5" throws
                    // NumberFormatException. The empty catch then swallows it and leaves the old
                    // quota in place.
                    int quotaAmt = Integer.parseInt(result.getString("quotaAmt"));
                    // Divides by 100 as a float; for example, "150000" becomes "1500.0" and
                    // "12345" becomes "123.45".
                    String quota = new StringBuilder().append(quotaAmt / 100f).toString();
                    MyApplication.loadUserBean().setQuotaAmt(quota);
                }
               }
            catch (Exception e) {
            }
            // Runs even if quotaAmt could not be parsed; a missing field is stored as "".
            activity.infoLoaded = true;
            // Message 0 asks LoginGestureHandler to check all three flags again.
            activity.handler.sendEmptyMessage(0);
        } else
            throw new Exception("msg");
    }

}
