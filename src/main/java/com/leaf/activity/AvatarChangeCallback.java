/*
 * Sends the objId of an already uploaded image to the server, with the cached user's custId and
 * token as headers. Either reply hides the loading indicator and shows an alert.
 */
package com.leaf.activity;

import com.leaf.myleaffinance.MyApplication;
import com.leaf.util.AppUtils;
import com.zenbedor.publib.net.JsonCallback;
import com.zenbedor.publib.util.LoadingUtils;

import java.util.Map;

import org.json.JSONObject;

class AvatarChangeCallback implements JsonCallback {
    final Personal_Information_Activity activity;

    /**
     * Id of the uploaded image; it goes into the body unchanged as objId.
     */
    private final String objId;

    AvatarChangeCallback(Personal_Information_Activity activity, String objId) {
        this.activity = activity;
        this.objId = objId;
    }

    @Override
    public void initParams(Map<String, Object> headers, Map<String, Object> body) {
        headers.put("custId", MyApplication.loadUserBean().getCustId());
        headers.put("token", MyApplication.loadUserBean().getToken());
        body.put("objId", objId);
    }

    @Override
    public void onSuccess(JSONObject result) {
        // Any JSON reply counts as success here, because resCode is never read.
        LoadingUtils.dismissLoading();
        AppUtils.showAlert(activity, "\u66F4\u6362\u6210\u529F");
        // Only the success path sets this static flag on HomeActivity; failure leaves it as it
        // was.
        HomeActivity.isForeground = true;

    }

    @Override
    public void onFailure(String errorString) {
        LoadingUtils.dismissLoading();
        AppUtils.showAlert(activity, "\u4E0A\u4F20\u5931\u8D25");
    }
}
