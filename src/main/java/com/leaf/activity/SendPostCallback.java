/*
 * Posts the text, with the joined image ids, as a new entry. On success it stores a preference
 * flag and closes the screen; on failure it shows the error and re-enables sending.
 */
package com.leaf.activity;

import com.leaf.myleaffinance.MyApplication;
import com.leaf.util.PrefsUtils;
import com.leaf.util.ResultCallback;
import com.leaf.util.ToastUtils;
import com.zenbedor.publib.util.LoadingUtils;

import java.util.Map;

import org.json.JSONObject;

class SendPostCallback implements ResultCallback {
    final SendYuanQaunActivity activity;

    SendPostCallback(SendYuanQaunActivity activity) {
        this.activity = activity;
    }

    @Override
    public void initParams(Map<String, Object> headers, Map<String, Object> body) {
        // content can be null when only pictures are sent, so it falls back to an empty string.
        body.put("comContent", null == activity.content ? "" : activity.content);
        body.put("docId", activity.contentBuilder.toString());
        // fcomId is fixed at 0 here, whereas replies send the parent comment's id.
        body.put("fcomId", "0");
        // A null detail address is replaced with a fixed placeholder string.
        body.put("address", null == MyApplication.location.getDetailAddr() ? "未知" : MyApplication.location.getDetailAddr());
    }

    @Override
    public void onSuccess(JSONObject result) {
        LoadingUtils.dismissLoading();
        activity.contentEdit.clearComposingText();
        PrefsUtils.putBooleanPref("tucaook", true);
        activity.finish();
    }

    @Override
    public void onFailure(String errorString) {
        ToastUtils.showShortToast(errorString);
        LoadingUtils.dismissLoading();
        activity.sendButton.setClickable(true);
    }
}
