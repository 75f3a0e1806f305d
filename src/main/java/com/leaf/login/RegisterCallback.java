/*
 * Posts the registration form to the server. It encrypts the password and adds the device id,
 * device type and the location held in MyApplication. Both outcomes dismiss the loading indicator
 * and re-enable the submit button. On success it saves the phone as the "username" preference and
 * goes to the login page; otherwise it shows or throws the error.
 */
package com.leaf.login;

import com.leaf.myleaffinance.MyApplication;
import com.leaf.util.AppUtils;
import com.leaf.util.PrefsUtils;
import com.leaf.util.ToastUtils;
import com.zenbedor.publib.net.JsonCallback;
import com.zenbedor.publib.util.DeviceUtils;
import com.zenbedor.publib.util.LoadingUtils;
import com.zenbedor.publib.util.PasswordUtils;

import java.util.Map;

import org.json.JSONObject;

/**
 * 用户注册网络请求回调.
 */
class RegisterCallback implements JsonCallback {
    
    final RegistActivity activity;
    
    RegisterCallback(RegistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void initParams(Map<String, Object> headParams, Map<String, Object> bodyParams) {
        // The phone, password and code are sent as typed, not trimmed like the values validateForm
        // checked.
        bodyParams.put("custMbl", activity.phoneEdit.getText().toString());
        bodyParams.put("custPwd", PasswordUtils.encrypt(activity.passwordEdit.getText().toString()));
        bodyParams.put("custRcd", "");
        bodyParams.put("validCode", activity.codeEdit.getText().toString());
        bodyParams.put("custTp", "0");
        bodyParams.put("key", "register");
        bodyParams.put("docId", "");
        bodyParams.put("deviceId", DeviceUtils.getDeviceId(activity));
        bodyParams.put("deviceType", "android");
        // MyApplication.location is dereferenced directly, so if it is null this throws
        // NullPointerException while the request is being built.
        bodyParams.put("latitude", MyApplication.location.getLatitude());
        bodyParams.put("longitude", MyApplication.location.getLongitude());
    }

    @Override
    public void onFailure(String errorInfo) {
        activity.submitButton.setClickable(true);
        LoadingUtils.dismiss();
        activity.showError("注册失败" + errorInfo);
    }

    @Override
    public void onSuccess(JSONObject json) throws Exception {
        // The loading indicator is dismissed before resCode is read, so it is cleared even when
        // getString throws.
        LoadingUtils.dismiss();
        String resCode = json.getString("resCode");
        if (resCode.equals("0")) {
            // This preference is what LoginGestureActivity and the gesture callbacks later read as
            // the phone number.
            PrefsUtils.putStringPref("username", activity.phoneEdit.getText().toString());
            ToastUtils.showShortToast("注册成功，请登录");
            activity.submitButton.setClickable(true);
            AppUtils.gotoLoginPage(activity);
        } else {
            // The button is re-enabled before the exception, so the user can submit again after a
            // rejected response.
            activity.submitButton.setClickable(true);
            throw new Exception("msg");
        }
    }
    

}
