/*
 * Posts a reply to an existing comment, built from the activity's reply text, target comment id
 * and current address. On success it sets a preference flag and closes the screen; on failure it
 * re-enables sending.
 */
package com.leaf.activity;

import com.leaf.myleaffinance.MyApplication;
import com.leaf.util.PrefsUtils;
import com.leaf.util.ResultCallback;
import com.leaf.util.ToastUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Map;

import org.json.JSONObject;

class CommentPostCallback implements ResultCallback {
    final PingLunActivity activity;

    CommentPostCallback(PingLunActivity activity) {
        this.activity = activity;
    }

    @Override
    public void initParams(Map<String, Object> headers, Map<String, Object> body) {
        try {
            // replyText is URL-decoded before it is sent. If decoding throws, comContent is left
            // out of the body.
            body.put("comContent", URLDecoder.decode(activity.replyText, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        body.put("docId", "");
        body.put("fcomId", activity.commentId);
        body.put("address", MyApplication.location.getDetailAddr());
        headers.put("token", MyApplication.loadUserBean().getToken());
        headers.put("custId", MyApplication.loadUserBean().getCustId());
    }

    @Override
    public void onSuccess(JSONObject result) {
        // The flag is written before finish(), so it is already stored when the screen closes.
        PrefsUtils.putBooleanPref("pinglunok", true);
        activity.replyEdit.clearComposingText();
        activity.finish();
    }

    @Override
    public void onFailure(String errorString) {
        // Resets the activity's sending flag so the user can try again. Success does not reset it,
        // because the screen finishes.
        activity.sending = false;
        ToastUtils.showShortToast("\u8BC4\u8BBA" + errorString);
    }
}
