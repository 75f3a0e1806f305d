/*
 * Request callback that sends an encoded image with a fixed .jpg type. The reply decides whether
 * the activity goes on to its next request or the user sees an alert.
 */
package com.leaf.activity;

import com.leaf.myleaffinance.MyApplication;
import com.leaf.util.AppUtils;
import com.leaf.util.ResultCallback;
import com.zenbedor.publib.util.LoadingUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * First step of the avatar change. It uploads the image and, on resCode "0", stores the returned
 * objId as the user's docId before passing it to updateCustRegImg.
 */
class AvatarUploadCallback implements ResultCallback {
    final Personal_Information_Activity activity;

    /**
     * Encoded image payload, sent as the data field.
     */
    private final String imageData;

    AvatarUploadCallback(Personal_Information_Activity activity,String data) {
        this.activity = activity;
        this.imageData = data;
    }

    @Override
    public void initParams(Map<String, Object> headers, Map<String, Object> body) {
        body.put("data",imageData);
        body.put("type",".jpg");
    }

    @Override
    public void onSuccess(JSONObject result) {
        // Loading is dismissed before the reply is read, so the indicator closes even when resCode
        // is not "0" or parsing throws.
        LoadingUtils.dismissLoading();
        try {
            if (result.getString("resCode").equals("0")) {
                // The id is written to the user bean and then read back from it, so
                // updateCustRegImg receives the value the bean now holds.
                MyApplication.loadUserBean().setDocId(result.getString("objId"));
                activity.updateCustRegImg(MyApplication.loadUserBean().getDocId());
            } else {
                AppUtils.showAlert(activity, "\u66F4\u6362\u5931\u8D25");
            }
        } catch (JSONException e) {
            // A reply without resCode or objId ends here: the trace is printed and no alert is
            // shown.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String errorString) {
        LoadingUtils.dismissLoading();
        AppUtils.showAlert(activity, "\u4E0A\u4F20\u5931\u8D25");
    }
}
