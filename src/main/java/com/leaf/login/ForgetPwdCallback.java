/*
 * Submits a reset of the login password using the phone number, new password and SMS code the user
 * typed into ForgetPwdActivity. On a "0" resCode it shows a confirmation dialog whose button,
 * handled by ForgetPwdDialogListener, returns to the login page.
 */
package com.leaf.login;

import android.util.Log;

import com.leaf.util.MessageDialog;
import com.leaf.util.ToastUtils;
import com.zenbedor.publib.net.JsonCallback;
import com.zenbedor.publib.util.PasswordUtils;

import java.util.Map;

import org.json.JSONObject;

/**
 * 重置登录密码网络请求回调.
 */
class ForgetPwdCallback implements JsonCallback {

    /**
     * Package-private so ForgetPwdDialogListener can reach the activity through its parent
     * callback.
     */
    final ForgetPwdActivity activity;

    ForgetPwdCallback(ForgetPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void initParams(Map<String, Object> headers, Map<String, Object> params) {
        // Unlike ForgetPwdCodeCallback, the phone number is sent untrimmed.
        params.put("custMbl", activity.phoneEdit.getText().toString());
        // The fields are read when initParams runs, so any edits made before then are included.
        params.put("custNewPwd", PasswordUtils.encrypt(activity.passwordEdit.getText().toString()));
        params.put("sendCode", activity.codeEdit.getText().toString());
        params.put("key", "forgot_pwd");
    }

    @Override
    public void onFailure(String error) {
        ToastUtils.showShortToast(error);
    }

    @Override
    public void onSuccess(JSONObject json) throws Exception {
        // The whole response is logged.
        Log.e("忘记密码：",json.toString());
        if (json.getString("resCode").equals("0")) {
            MessageDialog dialog = new MessageDialog(activity, "系统提示", "修改成功,返回登录");
            dialog.setCancelButton("确定",new ForgetPwdDialogListener(this));
            dialog.showDialog();
        } else {
            throw new Exception("msg");
        }
    }
}
