/*
 * Request callback that submits the typed code for the current email. When the server answers
 * resCode "0", it switches ChangeEmailFragment to its second stage.
 */
package com.leaf.fragment;

import android.view.View;

import com.leaf.myleaffinance.MyApplication;
import com.leaf.util.ToastUtils;
import com.zenbedor.publib.net.JsonCallback;

import java.util.Map;

import org.json.JSONObject;

class VerifyOldEmailCallback implements JsonCallback {
    final ChangeEmailFragment fragment;

    VerifyOldEmailCallback(ChangeEmailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void initParams(Map<String, Object> baseParams, Map<String, Object> params) {
        baseParams.put("custId", MyApplication.loadUserBean().getCustId());
        baseParams.put("token", MyApplication.loadUserBean().getToken());
        // The code is read when parameters are built, so whatever codeEdit holds at request time
        // is sent under "sendCode" with the fixed key "update_mal_pwd".
        String code = this.fragment.codeEdit.getText().toString();
        params.put("custMal", MyApplication.loadUserBean().getCustMal());
        params.put("sendCode", code);
        params.put("key", "update_mal_pwd");
    }

    @Override
    public void onFailure(String message) {
        ToastUtils.showShortToast(message);
    }

    @Override
    public void onSuccess(JSONObject response) throws Exception {
        if(response.getString("resCode").equals("0")) {
            // Clearing the flag makes onClick take the new-email branches from now on. The UI
            // shows emailEdit, hides verifyLayout and empties codeEdit, so the next confirm fails
            // the empty-code check until a new code is typed.
            this.fragment.verifyingOldEmail = false;
            this.fragment.emailEdit.setVisibility(View.VISIBLE);
            this.fragment.verifyLayout.setVisibility(View.GONE);
            this.fragment.confirmButton.setText("确定");
            this.fragment.emailEdit.setHint("请输入新的邮箱");
            this.fragment.codeEdit.setText("");
        } else {
            // Any other resCode throws, and the fragment stays in the first stage.
            throw new Exception("msg");
        }
    }
}
