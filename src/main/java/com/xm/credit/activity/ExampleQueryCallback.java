/*
 * Loads the example text for the case screen. On resCode "0" the result field is parsed with Gson
 * into a ResultListBean kept on the activity, and the first entry's creditContent is shown. Other
 * codes toast the server's msg, or a fallback when msg is absent. The loading dialog is dismissed
 * on every path, including transport errors.
 */
package com.xm.credit.activity;

import com.google.gson.Gson;
import com.zenbedor.publib.net.RequestCallback;
import com.zenbedor.publib.util.LoadingUtils;
import com.zenbedor.publib.util.ToastHelper;
import com.xm.credit.bean.ResultListBean;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class ExampleQueryCallback implements RequestCallback {
    final CreditExampleActivity activity;

    ExampleQueryCallback(final CreditExampleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String str) {
        LoadingUtils.dismiss();
        ToastHelper.show(activity.getApplication(), str);
    }

    @Override
    public void fillParams(Map<String, Object> map) {}

    @Override
    public void onResponse(JSONObject json) throws JSONException {
        final String resCode = json.getString("resCode");
        LoadingUtils.dismiss();
        if ("0".equals(resCode)) {
            Gson gson = new Gson();
            activity.resultBean = new ResultListBean();
            // The result value is itself a JSON string, read with getString and parsed separately
            // from the outer reply.
            activity.resultBean = gson.fromJson(json.getString("result"), ResultListBean.class);
            // Only the first entry of resultList is displayed.
            String creditContent = activity.resultBean.getResultList().get(0).getCreditContent();
            activity.exampleText.setText(creditContent);
        } else {
            String msg = json.has("msg") ? json.getString("msg") : "访问失败";
            ToastHelper.show(activity.getApplication(), msg);
        }
    }
}
