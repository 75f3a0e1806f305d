/*
 * Request callback that asks the server to send a verification code for a given email and flow
 * key, then stores the returned validCode on the fragment.
 */
package com.leaf.fragment;

import com.leaf.myleaffinance.MyApplication;
import com.leaf.util.ToastUtils;
import com.zenbedor.publib.net.JsonCallback;

import java.util.Map;

import org.json.JSONObject;

class SendCodeCallback implements JsonCallback {
    final ChangeEmailFragment fragment;
    private final String email;
    private final String key;

    SendCodeCallback(ChangeEmailFragment fragment, String email, String key) {
        this.fragment = fragment;
        this.email = email;
        this.key = key;
    }

    @Override
    public void initParams(Map<String, Object> baseParams, Map<String, Object> params) {
        baseParams.put("custId", MyApplication.loadUserBean().getCustId());
        baseParams.put("token", MyApplication.loadUserBean().getToken());
        // The email goes under "custMbl" only when the cached current email is non-empty; "key" is
        // always sent.
        if(!MyApplication.loadUserBean().getCustMal().equals("")) {
            params.put("custMbl", this.email);
        }

        params.put("key", this.key);
    }

    @Override
    public void onFailure(String message) {
        ToastUtils.showShortToast(message);
    }

    @Override
    public void onSuccess(JSONObject response) throws Exception {
        // Any resCode other than "0" throws, which leaves fragment.validCode as it was.
        if(response.getString("resCode").equals("0")) {
            JSONObject result = response.getJSONObject("result");
            this.fragment.validCode = result.getString("validCode");
        } else {
            throw new Exception("msg");
        }
    }

}
