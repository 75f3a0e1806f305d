/*
 * First stage of the case-screen upload chain. It sends the hex-encoded image as a jpg. On success
 * it stores the returned docId in thirdFilePath, hex-encodes the file at firstFilePath and passes
 * that to uploadPhotoAlt. Any failure closes the loading dialog and toasts; on success the dialog
 * stays open for the next stage.
 */
package com.xm.credit.activity;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.zenbedor.publib.net.RequestCallback;
import com.zenbedor.publib.util.HexUtils;
import com.zenbedor.publib.util.LoadingUtils;
import com.zenbedor.publib.util.ToastHelper;

class ImageUploadCallback implements RequestCallback {
    final CreditExampleActivity activity;
    private final String imageHex;

    ImageUploadCallback(final CreditExampleActivity activity, final String imageHex) {
        this.activity = activity;
        this.imageHex = imageHex;
    }

    @Override
    public void onError(String str) {
        LoadingUtils.dismiss();
        ToastHelper.show(activity.getApplication(), "上传失败!");
    }

    @Override
    public void fillParams(Map<String, Object> map) {
        map.put("ftype", "jpg");
        map.put("hexByte", imageHex);
        map.put("fname", "L0001");
    }

    @Override
    public void onResponse(JSONObject json) throws JSONException {
        String resCode = json.getString("resCode");
        if (resCode.equals("0")) {
            activity.thirdFilePath = json.getString("docId");
            // Reads the whole file at firstFilePath into memory before encoding; thirdFilePath,
            // set just above, is read later by VideoUploadCallback when it requests the case info.
            String videoHex = HexUtils.encode(CreditExampleActivity.readFileBytes(activity.firstFilePath));
            activity.uploadPhotoAlt(videoHex);
        } else {
            LoadingUtils.dismiss();
            ToastHelper.show(activity.getApplication(), "上传失败!");
        }
    }
}
