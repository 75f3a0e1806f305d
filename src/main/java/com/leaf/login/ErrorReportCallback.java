/*
 * Uploads a saved error message as erMsg, tagged with the device type and the stored customer id
 * and token.
 */
package com.leaf.login;

import android.util.Log;

import com.leaf.myleaffinance.MyApplication;
import com.leaf.util.PrefsUtils;
import com.zenbedor.publib.net.JsonCallback;

import java.util.Map;

import org.json.JSONObject;

class ErrorReportCallback implements JsonCallback {
    final LoginActivity activity;

    private final String errorMessage;


    ErrorReportCallback(LoginActivity login, String errorMessage) {
        this.activity = login;
        this.errorMessage = errorMessage;
    }

    @Override
    public void initParams(Map<String, Object> urlParams, Map<String, Object> postParams) {

        urlParams.put("custId", MyApplication.loadUserBean().getCustId());
        urlParams.put("token", MyApplication.loadUserBean().getToken());
        postParams.put("erMsg", errorMessage);
        postParams.put("devType", "android");

    }

    @Override
    public void onFailure(String errorMsg) {
        // Failure only logs. The errorMsg preference is kept, so a later password login can upload
        // it again.
        Log.e("上传错误日志：", errorMsg);
    }

    @Override
    public void onSuccess(JSONObject response) throws Exception {

        Log.e("上传错误报告到服务器:", response.toString());
        String resCode = response.getString("resCode");
        // Writing "" marks nothing as pending, since PasswordLoginCallback uploads only when the
        // errorMsg preference is non-empty.
        if (resCode.equals("0")) {//上传成功，清除本地错误信息
            PrefsUtils.putStringPref("errorMsg", "");
        } else {
            throw new Exception("msg");
        }
    }
}
