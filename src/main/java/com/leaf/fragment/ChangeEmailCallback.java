/*
 * Builds the change-email request and handles its reply for ChangeEmailFragment. initParams puts
 * custId and token from the stored user bean into the base parameters. It puts the typed code, the
 * fixed key "set_mal_pwd" and the typed email into the request parameters. On resCode "0" the
 * stored bean's email is updated and an alert shown; any other code throws to the caller.
 */
package com.leaf.fragment;

import com.leaf.myleaffinance.MyApplication;
import com.leaf.util.AppUtils;
import com.leaf.util.ToastUtils;
import com.zenbedor.publib.net.JsonCallback;

import java.util.Map;

import org.json.JSONObject;

class ChangeEmailCallback implements JsonCallback {
    final ChangeEmailFragment fragment;

    ChangeEmailCallback(ChangeEmailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void initParams(Map<String, Object> baseParams, Map<String, Object> params) {
        baseParams.put("custId", MyApplication.loadUserBean().getCustId());
        baseParams.put("token", MyApplication.loadUserBean().getToken());
        // The email field is read again in onSuccess, so text changed while the request is pending
        // is what gets stored.
        String email = this.fragment.emailEdit.getText().toString();
        params.put("sendCode", this.fragment.codeEdit.getText().toString());
        params.put("key", "set_mal_pwd");
        params.put("custMal", email);
    }

    @Override
    public void onFailure(String message) {
        ToastUtils.showShortToast(message);
    }

    @Override
    public void onSuccess(JSONObject response) throws Exception {
        if(response.getString("resCode").equals("0")) {
            MyApplication.loadUserBean().setCustMal(this.fragment.emailEdit.getText().toString());
            AppUtils.showAlert(this.fragment.getActivity(), "修改邮箱成功");
        } else {
            throw new Exception("msg");
        }
    }
}
