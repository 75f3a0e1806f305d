/*
 * Builds the step-record upload for the job form and ignores the response. initParams packs the
 * step flags, the fragment's start and end times, the collected operation records, the
 * foreground-exit timestamps and a min/max/average triple from ForegroundMonitor. It then resets
 * the monitor so the next step starts empty. The owner must set endTime before this runs.
 */
package com.xm.credit.jobinfo;

import com.zenbedor.publib.net.DataCallback;
import com.xm.credit.record.ForegroundMonitor;
import com.xm.credit.device.CommonUtils;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class OperationRecordUploadCallback implements DataCallback {
    private final String stepFlag;
    private final String endFlag;
    final WorkerMessageFragment owner;

    OperationRecordUploadCallback(WorkerMessageFragment sfMsg, String step, String end) {
        owner = sfMsg;
        stepFlag = step;
        endFlag = end;
    }

    @Override
    public void onFailure(String sz) {
    }

    @Override
    public void initParams(Map<String, Object> m) {
        m.put("stepFlag", stepFlag);
        m.put("startTm", CommonUtils.formatTime(owner.startTime));
        m.put("endTm", CommonUtils.formatTime(owner.endTime));
        m.put("endFlag", endFlag);
        // Elapsed time in whole seconds, truncated: a start of 10000 ms and an end of 14999 ms
        // gives 4999 / 1000 = 4, sent as "4".
        m.put("elapsedTm", (owner.endTime - owner.startTime) / 1000 + "");
        m.put("angle", "15");
        // Operation records
        m.put("operRecs", owner.operRecords);

        // Exit records
        JSONArray exits = new JSONArray();
        ArrayList<String> events = ForegroundMonitor.getInstance().getEvents();
        // One exit record per monitor event, each tagged with this step's flag and carrying the
        // event string as genTm.
        for (int i = 0; i < events.size(); i++) {
            JSONObject exit = new JSONObject();
            try {
                exit.put("stepFlag", stepFlag);
                exit.put("genTm", events.get(i));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            exits.put(exit);
        }
        m.put("exitRecs", exits);

        // Min, max and average statistics
        JSONArray rawData = new JSONArray();
        double[] stats = ForegroundMonitor.getInstance().getStats();
        // Fewer than three values gives an empty sinRecs array; when there are more, only the
        // first three are used.
        if (stats.length >= 3) {
            JSONObject gravity = new JSONObject();
            try {
                gravity.put("minVal", stats[0] + "");
                gravity.put("maxVal", stats[1] + "");
                gravity.put("avgVal", stats[2] + "");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            rawData.put(gravity);
        }
        m.put("sinRecs", rawData);

        // Clears the monitor once its events and stats are copied into the map; nothing restores
        // them if the upload fails.
        ForegroundMonitor.getInstance().reset();
    }

    @Override
    public void onSuccess(JSONObject jo) {
    }
}
