/*
 * Submits the typed username and the encrypted password with device details. On resCode 0 it saves
 * the user, stores the gesture flag and username, uploads any saved error text through AgentApi,
 * and starts the notice, user info and config loads. onFailure turns the server message into a
 * remaining-attempts hint when it can.
 */
package com.leaf.login;

import com.leaf.myleaffinance.MyApplication;
import com.leaf.util.AppUtils;
import com.leaf.util.PrefsUtils;
import com.zenbedor.publib.net.JsonCallback;
import com.zenbedor.publib.util.CryptoUtils;
import com.zenbedor.publib.util.DeviceUtils;
import com.zenbedor.publib.util.LoadingUtils;
import com.xm.agt.temp.AgentApi;

import java.util.Map;

import org.json.JSONObject;

class PasswordLoginCallback implements JsonCallback {
    final LoginActivity activity;

    PasswordLoginCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void initParams(Map<String, Object> urlParams, Map<String, Object> postParams) {

        postParams.put("loginName", activity.username);
        postParams.put("custPwd", CryptoUtils.encrypt(activity.password));
        postParams.put("deviceType", "android");
        postParams.put("deviceId", DeviceUtils.getDeviceId(activity));
        // place falls back to "" when either the location or its address is null.
        postParams.put("place", MyApplication.location != null && MyApplication.location.getDetailAddr() != null ? MyApplication.location.getDetailAddr() : "");

    }

    @Override
    public void onFailure(String errorMsg) {
        LoadingUtils.dismiss();
        try {
            // 错误信息倒数第二位为已错误次数
            int count = 5 - Integer.parseInt("" + errorMsg.charAt(errorMsg.length() - 2));
            // Example: if the second-to-last character of the message is '3', then 5 - 3 = 2 tries
            // remain. If the message is shorter than two characters or has a non-digit there, an
            // exception is thrown and the catch shows the raw message instead.
            activity.showError("密码错误，你还可以输入" + count + "次");
        } catch (Exception e) {
            activity.showError(errorMsg);
        }
    }

    @Override
    public void onSuccess(JSONObject response) throws Exception {

        LoadingUtils.dismiss();
        int resCode = response.getInt("resCode");
        if (resCode == 0) {//登录成功

            JSONObject result = response.getJSONObject("result");

            // 保存用户信息
            AppUtils.saveUserBean(result);

            // 是否有手势密码
            boolean gesture = result.getInt("gesPwd") == 1 ? true : false;
            PrefsUtils.putBooleanPref("is_gesture", gesture);
            PrefsUtils.putStringPref("username", activity.username);
            // Upload only when error text is pending. AgentApi first gets the custId and token
            // from the user bean just saved.
            if (PrefsUtils.getStringPref("errorMsg") != null && !PrefsUtils.getStringPref("errorMsg").equals("")) {
                AgentApi.getInstance().setCustId(MyApplication.loadUserBean().getCustId());
                AgentApi.getInstance().setToken(MyApplication.loadUserBean().getToken());

                AgentApi.getInstance().uploadText(activity, PrefsUtils.getStringPref("errorMsg"), new LoginErrorCallback(this));
            }
            // 获取公告
            activity.fetchNotice();

            // 获取用户详情
            activity.loadUserInfo();

            // 获取配置信息
            activity.fetchConfig();
        } else {
            throw new Exception("msg");
        }
    }
}
