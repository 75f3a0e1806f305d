/*
 * Saves a new gesture password for the logged-in user after it has been drawn twice. It sends the
 * session headers, the saved phone number, the encrypted gesture and the "set_ges_pwd" key. On a
 * "0" resCode it shows a toast and closes GestureEditActivity; any other code throws.
 */
package com.leaf.login;

import android.widget.Toast;

import com.leaf.myleaffinance.MyApplication;
import com.leaf.util.PrefsUtils;
import com.leaf.util.ToastUtils;
import com.zenbedor.publib.net.JsonCallback;
import com.zenbedor.publib.util.PasswordUtils;

import java.util.Map;

import org.json.JSONObject;

/**
 * 修改手势密码网络请求回调.
 */
class SetGesturePwdCallback implements JsonCallback {
    
    final GestureEditActivity activity;
    /**
     * Kept raw until initParams encrypts it, the same way ForgetGesturePwdCallback handles its new
     * gesture.
     */
    private final String gesturePwd;
    
    SetGesturePwdCallback(GestureEditActivity activity, String gesturePwd) {
        this.activity = activity;
        this.gesturePwd = gesturePwd;
    }

    @Override
    public void initParams(Map<String, Object> headers, Map<String, Object> params) {
        headers.put("custId", MyApplication.loadUserBean().getCustId());
        headers.put("token", MyApplication.loadUserBean().getToken());
        // The phone comes from the "username" preference, not from the user bean that supplies the
        // headers.
        params.put("custMbl", PrefsUtils.getStringPref("username"));
        params.put("gesturePwd", PasswordUtils.encrypt(gesturePwd));
        params.put("key", "set_ges_pwd");
    }

    @Override
    public void onFailure(String error) {
        ToastUtils.showShortToast(error);
    }

    @Override
    public void onSuccess(JSONObject json) throws Exception {
        if (json.getString("resCode").equals("0")) {
            Toast.makeText(activity, "修改密码成功", Toast.LENGTH_SHORT).show();
            // Unlike ForgetGesturePwdCallback, this path leaves MyApplication.forgetGesture
            // unchanged.
            activity.finish();
        } else {
            throw new Exception("msg");
        }
    }
}
