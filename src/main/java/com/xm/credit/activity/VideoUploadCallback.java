/*
 * Second upload stage: sends the hex content as a 3gp file named VIDEO, stores the returned docId
 * in photoName, and requests the case info with thirdFilePath and photoName. A failure closes the
 * loading dialog and toasts; on success the dialog stays open for fetchCaseInfo.
 */
package com.xm.credit.activity;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.zenbedor.publib.net.RequestCallback;
import com.zenbedor.publib.util.LoadingUtils;
import com.zenbedor.publib.util.ToastHelper;

class VideoUploadCallback implements RequestCallback {
    final CreditExampleActivity activity;
    private final String videoHex;

    VideoUploadCallback(final CreditExampleActivity activity, final String hex) {
        this.activity = activity;
        videoHex = hex;
    }

    @Override
    public void onError(String str) {
        LoadingUtils.dismiss();
        ToastHelper.show(activity.getApplication(), "上传失败!");
    }

    @Override
    public void fillParams(Map<String, Object> map) {
        map.put("ftype", "3gp");
        map.put("hexByte", videoHex);
        map.put("fname", "VIDEO");
    }

    @Override
    public void onResponse(JSONObject json) throws JSONException {
        String resCode = json.getString("resCode");
        if (resCode.equals("0")) {
            activity.photoName = json.getString("docId");
            // thirdFilePath holds the docId that ImageUploadCallback stored on its own success.
            activity.fetchCaseInfo(activity.thirdFilePath, activity.photoName);
        } else {
            LoadingUtils.dismiss();
            ToastHelper.show(activity.getApplication(), "上传失败!");
        }
    }
}
