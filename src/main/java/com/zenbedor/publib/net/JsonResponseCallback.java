/*
 * Parses each reply into a JSONObject for a JsonCallback; raw mode passes any parseable body to
 * onSuccess, otherwise resCode -1 goes to onFailure and every other resCode goes to onSuccess.
 */
package com.zenbedor.publib.net;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONObject;

class JsonResponseCallback extends StringCallback {

    private final boolean raw;
    private final JsonCallback callback;

    JsonResponseCallback(boolean raw, JsonCallback callback) {
        this.raw = raw;
        this.callback = callback;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        callback.onFailure(e.getMessage());
    }

    @Override
    public void onResponse(String response, int id) {
        handleResponse(response, id);
    }

    public void handleResponse(String string, int id) {
        JSONObject body = null;
        try {
            body = new JSONObject(string);
            if (raw) {
                callback.onSuccess(body);
                return;
            }
            // getInt throws when resCode is missing or not numeric, which ends in onFailure, while
            // {"resCode":-1} without msg reports the fixed fallback text.
            int resCode = body.getInt("resCode");
            if (resCode == -1) {
                String msg = body.has("msg") ? body.getString("msg") : "访问失败";
                callback.onFailure(msg);
            } else {
                callback.onSuccess(body);
            }
        } catch (Exception e) {
            // This also catches exceptions thrown by onSuccess, so a single reply can reach
            // onSuccess and then onFailure.
            String msg = e.getMessage();
            // Body is read again only for the message "msg"; if that read fails, even with body
            // null after a parse error, the message stays "msg".
            if ("msg".equals(msg))
                try {
                    if (body.has("msg")) {
                        msg = body.getString("msg");
                    } else {
                        msg = "访问失败";
                    }
                } catch (Exception ex) {
                }
            callback.onFailure(msg);
        }
    }
}
