/*
 * Logs in with the saved username and the drawn gesture, sent encrypted as custPwd along with the
 * device type, the device id and the last known address. On resCode 0 it saves the returned user
 * and stores the gesture flag and username in preferences. It then starts three follow-up loads on
 * the activity. Any other code throws.
 */
package com.leaf.login;

import com.leaf.myleaffinance.MyApplication;
import com.leaf.util.AppUtils;
import com.leaf.util.PrefsUtils;
import com.leaf.util.ToastUtils;
import com.zenbedor.publib.net.JsonCallback;
import com.zenbedor.publib.util.CryptoUtils;
import com.zenbedor.publib.util.DeviceUtils;
import com.zenbedor.publib.util.LoadingUtils;

import java.util.Map;

import org.json.JSONObject;

class GestureLoginCallback implements JsonCallback {

    final LoginGestureActivity activity;
    private final String password;

    GestureLoginCallback(LoginGestureActivity login, String gesture) {
        this.activity = login;
        this.password = gesture;
    }

    @Override
    public void initParams(Map<String, Object> urlParams, Map<String, Object> postParams) {

        postParams.put("loginName", activity.username);
        postParams.put("custPwd", CryptoUtils.encrypt(password));
        postParams.put("deviceType", "android");
        postParams.put("deviceId", DeviceUtils.getDeviceId(activity));
        // A null location sends "" as place.
        postParams.put("place", MyApplication.location != null ? MyApplication.location.getDetailAddr() : "");

    }

    @Override
    public void onFailure(String errorMsg) {
        LoadingUtils.dismiss();
        ToastUtils.showShortToast(errorMsg);
    }

    @Override
    public void onSuccess(JSONObject response) throws Exception {

        // Dismissed first, so the loading dialog closes on both the success branch and the
        // throwing branch.
        LoadingUtils.dismiss();

        int resCode = response.getInt("resCode");

        if (resCode == 0) {//登录成功

            JSONObject result = response.getJSONObject("result");

            // 保存用户信息
            AppUtils.saveUserBean(result);

            // 是否有手势密码
            boolean gesture = result.getInt("gesPwd") == 1 ? true : false;
            // is_gesture is true only when gesPwd was exactly 1.
            PrefsUtils.putBooleanPref("is_gesture", gesture);
            PrefsUtils.putStringPref("username", activity.username);

            // 获取公告
            activity.queryUserInfo();

            // 获取用户详情
            activity.loadAccountStatus();

            // 获取配置信息
            activity.loadQuota();
        } else {
            throw new Exception("msg");
        }
    }
}
