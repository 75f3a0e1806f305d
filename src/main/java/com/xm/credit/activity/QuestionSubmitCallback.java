/*
 * Sends a prepared answers array under the single parameter key array and reacts to the reply. The
 * loading dialog is dismissed on every path, error or response, before any toast or navigation.
 */
package com.xm.credit.activity;

import android.content.Intent;

import com.zenbedor.publib.net.RequestCallback;
import com.zenbedor.publib.util.LoadingUtils;
import com.zenbedor.publib.util.ToastHelper;
import com.xm.credit.CreditAnimRes;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the answer submission result. A resCode of "0" opens the identity choice screen. Any
 * other code shows the server's msg, or a fallback text when msg is absent.
 */
class QuestionSubmitCallback implements RequestCallback {
    final CreditBaseQuestionActivity activity;
    private final JSONArray answers;

    QuestionSubmitCallback(final CreditBaseQuestionActivity activity, final JSONArray array) {
        this.activity = activity;
        answers = array;
    }

    @Override
    public void onError(String str) {
        // The transport's own error text is shown unchanged.
        LoadingUtils.dismiss();
        ToastHelper.show(activity.getApplication(), str);
    }

    @Override
    public void fillParams(Map<String, Object> map) {
        // The JSONArray object itself is put into the map, not a serialized string.
        map.put("array", answers);
    }

    @Override
    public void onResponse(JSONObject json) throws JSONException {
        LoadingUtils.dismiss();
        String resCode = json.getString("resCode");
        if ("0".equals(resCode)) {
            Intent intent = new Intent(activity, CreditIdentityActivity.class);
            activity.startActivity(intent);
            activity.overridePendingTransition(CreditAnimRes.credit_trans_in_right, CreditAnimRes.credit_trans_out_left);
        } else {
            String msg = json.has("msg") ? json.getString("msg") : "访问失败";
            ToastHelper.show(activity.getApplication(), msg);
        }
    }
}
