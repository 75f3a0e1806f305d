/*
 * Builds the behaviour record sent for one contact-screen step. Timing comes from the activity's
 * loadStartTime and clickTime, and the edit records come from contactJsonArray. It adds one
 * exitRecs entry per event time held by ForegroundMonitor and a single min/max/average entry from
 * its stats. The server reply and errors are ignored. fillParams resets the shared
 * ForegroundMonitor after reading it, so each upload reports only what was collected since the
 * previous reset.
 */
package com.xm.credit.activity;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.zenbedor.publib.net.RequestCallback;
import com.xm.credit.device.CommonUtils;
import com.xm.credit.record.ForegroundMonitor;

class ContactRecordUploadCallback implements RequestCallback {
    final CreditContactActivity activity;
    /**
     * Tags both the top-level record and every exitRecs entry.
     */
    private final String stepFlag;
    private final String endFlag;

    ContactRecordUploadCallback(final CreditContactActivity activity, final String stepFlag, String endFlag) {
        this.activity = activity;
        this.stepFlag = stepFlag;
        this.endFlag = endFlag;
    }

    @Override
    public void onError(String str) {}

    @Override
    public void fillParams(Map<String, Object> map) {
        map.put("stepFlag", stepFlag);
        map.put("startTm", CommonUtils.formatTime(activity.loadStartTime));
        map.put("endTm", CommonUtils.formatTime(activity.clickTime));
        map.put("endFlag", endFlag);
        // Whole seconds by long division, truncated: a click 2500 ms after load gives "2".
        map.put("elapsedTm", (activity.clickTime - activity.loadStartTime) / 1000 + "");
        map.put("angle", "15");

        map.put("operRecs", activity.contactJsonArray);

        JSONArray arr = new JSONArray();
        ArrayList<String> siList = ForegroundMonitor.getInstance().getEvents();
        for (int i = 0; i < siList.size(); i++) {
            JSONObject si = new JSONObject();
            try {
                si.put("stepFlag", stepFlag);
                si.put("genTm", siList.get(i));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            arr.put(si);
        }
        map.put("exitRecs", arr);

        JSONArray arr2 = new JSONArray();
        double[] sinArr = ForegroundMonitor.getInstance().getStats();
        // With fewer than three stats values the sinRecs key is still sent, holding an empty
        // array.
        if (sinArr.length >= 3) {
            JSONObject sin = new JSONObject();
            try {
                sin.put("minVal", sinArr[0] + "");
                sin.put("maxVal", sinArr[1] + "");
                sin.put("avgVal", sinArr[2] + "");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            arr2.put(sin);
        }
        map.put("sinRecs", arr2);
        // Runs after both reads above, so the events and stats are captured before the monitor is
        // cleared for the next step.
        ForegroundMonitor.getInstance().reset();
    }

    @Override
    public void onResponse(JSONObject json) {}
}
