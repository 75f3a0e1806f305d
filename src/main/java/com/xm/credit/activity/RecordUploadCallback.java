/*
 * Builds the behaviour record for one step of the question screen from the activity's startTime
 * and endTime, the events ForegroundMonitor collected, and its min/max/average stats. It matches
 * ExampleRecordUploadCallback field for field; only the activity type differs. The reply and
 * errors are ignored, and the shared monitor is reset at the end of fillParams, so the next record
 * starts from whatever the monitor holds after that reset.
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

class RecordUploadCallback implements RequestCallback {
    final CreditBaseQuestionActivity activity;
    private final String stepFlag;
    private final String endFlag;

    RecordUploadCallback(final CreditBaseQuestionActivity activity, final String step, final String end) {
        this.activity = activity;
        stepFlag = step;
        endFlag = end;
    }

    @Override
    public void onError(String str) {

    }

    @Override
    public void fillParams(Map<String, Object> map) {
        map.put("stepFlag", stepFlag);
        map.put("startTm", CommonUtils.formatTime(activity.startTime));
        map.put("endTm", CommonUtils.formatTime(activity.endTime));
        map.put("endFlag", endFlag);
        // Whole seconds by long division: 59999 ms elapsed becomes "59".
        map.put("elapsedTm", (activity.endTime - activity.startTime) / 1000 + "");
        map.put("angle", "15");

        JSONArray arr = new JSONArray();
        // One exitRecs object per recorded event time, each tagged with this step's flag; an empty
        // list sends an empty array.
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
        // Fewer than three stats values leaves sinRecs as an empty array rather than omitting the
        // key.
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
        // Runs after both reads so the values above are captured before the monitor is cleared.
        ForegroundMonitor.getInstance().reset();
    }

    @Override
    public void onResponse(JSONObject json) {

    }
}
