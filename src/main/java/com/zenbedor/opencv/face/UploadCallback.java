/*
 * Turns the upload's HTTP exchange into one ResultCallback call. fillParams supplies the form
 * fields, onResponse reads the JSON reply, and onError reports false with an empty id.
 */
package com.zenbedor.opencv.face;

import com.zenbedor.publib.net.RequestCallback;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class UploadCallback implements RequestCallback {
    final UploadTask task;
    private final ResultCallback callback;
    private final String encodedImage;

    UploadCallback(UploadTask uploadTask, ResultCallback resultCallback, String encodedImage) {
        this.task = uploadTask;
        this.callback = resultCallback;
        this.encodedImage = encodedImage;
    }

    @Override
    public void onError(String message) {
        this.callback.onResult("", false);
    }

    @Override
    public void fillParams(Map<String, Object> map) {
        map.put("ftype", "jpg");
        map.put("hexByte", this.encodedImage);
        map.put("fname", "L0001");
        // Flag is "1" until some reply with resCode "0" has set FaceAnalyzer.uploaded.
        map.put("flag", FaceAnalyzer.uploaded ? "0" : "1");
    }

    @Override
    public void onResponse(JSONObject response) throws JSONException {
        String resCode = response.getString("resCode");
        // resCode "0" reports true only when "than" is 1, passing docId or an empty string. Any
        // other resCode reports false but still passes docId if present. A missing resCode or than
        // throws JSONException to the caller.
        if (resCode.equals("0")) {
            int than = response.getInt("than");
            FaceAnalyzer.uploaded = true;
            ResultCallback resultCallback = this.callback;
            if (than == 1) {
                String docId = response.has("docId") ? response.getString("docId") : "";
                resultCallback.onResult(docId, true);
            } else {
                resultCallback.onResult("", false);
            }
            return;
        }
        this.callback.onResult(response.has("docId") ? response.getString("docId") : "", false);
    }
}
