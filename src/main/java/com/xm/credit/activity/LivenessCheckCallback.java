/*
 * Runs the liveness check on two uploaded documents and moves on when it passes. fillParams sends
 * location and device fields from CreditFlow plus docId and videoId as integers. On resCode "0" it
 * stamps endTime, reports the step, sets CreditFlow.creditLiveFlag to "1" and opens the question
 * screen. Other codes or a transport error close the dialog and toast a failure.
 */
package com.xm.credit.activity;

import android.content.Intent;

import com.zenbedor.publib.net.RequestCallback;
import com.zenbedor.publib.util.LoadingUtils;
import com.zenbedor.publib.util.ToastHelper;
import com.xm.credit.CreditAnimRes;
import com.xm.credit.flow.CreditFlow;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class LivenessCheckCallback implements RequestCallback {
    final CreditExampleActivity activity;
    private final String docId;
    private final String videoId;

    LivenessCheckCallback(final CreditExampleActivity activity, final String docId, final String videoId) {
        this.activity = activity;
        this.docId = docId;
        this.videoId = videoId;
    }

    @Override
    public void onError(String str) {
        LoadingUtils.dismiss();
        ToastHelper.show(activity.getApplication(), "检测未通过!");
    }

    @Override
    public void fillParams(Map<String, Object> map) {
        map.put("latitude", CreditFlow.latitude);
        map.put("longitude", CreditFlow.longitude);
        map.put("deviceType", "android");
        map.put("deviceNo", CreditFlow.deviceNo);
        // Both ids must parse as decimal ints; otherwise Integer.parseInt throws
        // NumberFormatException while the request parameters are being built.
        map.put("docId", Integer.parseInt(docId));
        map.put("videoId", Integer.parseInt(videoId));
    }

    @Override
    public void onResponse(JSONObject json) throws JSONException {
        String resCode = json.getString("resCode");
        LoadingUtils.dismiss();
        if (resCode.equals("0")) {
            activity.endTime = System.currentTimeMillis();
            activity.reportCaseAction("N", "LIV");
            // ExampleStartClickListener reads this flag; any value other than "0" makes later
            // starts skip the liveness step and open the questions directly.
            CreditFlow.creditLiveFlag = "1";
            ToastHelper.show(activity.getApplication(), "检测通过!");
            Intent intent = new Intent(activity, CreditBaseQuestionActivity.class);
            activity.startActivity(intent);
            activity.overridePendingTransition(CreditAnimRes.credit_trans_in_right, CreditAnimRes.credit_trans_out_left);
        } else {
            ToastHelper.show(activity.getApplication(), "检测未通过!");
        }
    }
}
