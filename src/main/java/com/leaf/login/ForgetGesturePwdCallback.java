/*
 * Sends the request that replaces a forgotten gesture password. initParams puts the session custId
 * and token from MyApplication's user bean into the headers. It puts the saved "username" phone
 * number, the new gesture and the "forgot_ges_pwd" key into the body. On a "0" resCode the
 * callback shows a toast and closes GestureEditActivity; any other code throws.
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

class ForgetGesturePwdCallback implements JsonCallback {
    
    final GestureEditActivity activity;
    /**
     * The raw drawn gesture; it is encrypted only when initParams builds the body.
     */
    private final String newPwd;
    
    ForgetGesturePwdCallback(GestureEditActivity activity, String newPwd) {
        this.activity = activity;
        this.newPwd = newPwd;
    }

    @Override
    public void initParams(Map<String, Object> headers, Map<String, Object> params) {
        headers.put("custId", MyApplication.loadUserBean().getCustId());
        headers.put("token", MyApplication.loadUserBean().getToken());
        params.put("custMbl", PrefsUtils.getStringPref("username"));
        // The new gesture is encrypted like the one SetGesturePwdCallback saves.
        params.put("newPwd", PasswordUtils.encrypt(newPwd));
        params.put("key", "forgot_ges_pwd");
    }

    @Override
    public void onFailure(String error) {
        ToastUtils.showShortToast(error);
    }

    @Override
    public void onSuccess(JSONObject json) throws Exception {
        // getString throws JSONException when resCode is absent, so a response without it fails
        // the same way as a non-zero code.
        if (json.getString("resCode").equals("0")) {
            // MyApplication.forgetGesture is cleared only on success, before the editor closes.
            MyApplication.forgetGesture = false;
            Toast.makeText(activity, "密码修改成功", Toast.LENGTH_SHORT).show();
            activity.finish();
        } else {
            throw new Exception("msg");
        }
    }
}
