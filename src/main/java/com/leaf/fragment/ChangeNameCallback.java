/*
 * Request callback for a nickname change. It puts the customer id and token in the base parameters
 * and the filtered nickname under "custNnm". On resCode "0" it alerts success, writes the same
 * filtered name into the cached user bean and closes the screen. Because initParams and onSuccess
 * apply the same character filter, the sent and the cached nicknames agree.
 */
package com.leaf.fragment;

import com.leaf.myleaffinance.MyApplication;
import com.leaf.util.AppUtils;
import com.zenbedor.publib.net.JsonCallback;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class ChangeNameCallback implements JsonCallback {
    final ChangeNameFragment fragment;
    private final String name;

    ChangeNameCallback(ChangeNameFragment fragment, String name) {
        this.fragment = fragment;
        this.name = name;
    }

    @Override
    public void initParams(Map<String, Object> baseParams, Map<String, Object> params) {
        baseParams.put("custId", MyApplication.loadUserBean().getCustId());
        baseParams.put("token", MyApplication.loadUserBean().getToken());
        // strip emoji and symbol characters from the nickname
        String cleanName = this.name.replaceAll("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]", "");
        params.put("custNnm", cleanName);
    }

    @Override
    public void onFailure(String message) {
        AppUtils.showAlert(this.fragment.getActivity(), "上传失败");
    }

    @Override
    public void onSuccess(JSONObject response) {
        try {
            // Any other resCode shows the failure alert; if resCode is missing, getString throws
            // and the catch only prints the trace, so no alert appears.
            if(response.getString("resCode").equals("0")) {
                AppUtils.showAlert(this.fragment.getActivity(), "昵称修改成功");
                MyApplication.loadUserBean().setNickname(this.name.replaceAll("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]", ""));
                this.fragment.getActivity().finish();
            } else {
                AppUtils.showAlert(this.fragment.getActivity(), "上传失败");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
