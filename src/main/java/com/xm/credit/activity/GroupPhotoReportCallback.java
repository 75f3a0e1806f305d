/*
 * Builds the behaviour report for the group-photo step from several sources: timing from the
 * activity's startTime and submitTime, the recorded account edits, and the background events and
 * press-pressure statistics held by ForegroundMonitor. After reading them it resets the monitor,
 * so the next step's report starts empty. Responses and errors are ignored.
 */
package com.xm.credit.activity;

import com.zenbedor.publib.net.RequestCallback;
import com.xm.credit.device.CommonUtils;
import com.xm.credit.record.ForegroundMonitor;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 合影步骤的行为记录 (同 ContactRecordUploadCallback): startTime 到 submitTime, 店员帐号的修改记录 jsonArray。
 */
class GroupPhotoReportCallback implements RequestCallback {
	final CreditGroupPhotoActivity activity;
	private final String stepFlag;
	private final String endFlag;

	GroupPhotoReportCallback(CreditGroupPhotoActivity activity, String stepFlag, String endFlag) {
		this.activity = activity;
		this.stepFlag = stepFlag;
		this.endFlag = endFlag;
	}

	@Override
	public void fillParams(Map<String, Object> map) {
		map.put("stepFlag", stepFlag);
		map.put("startTm", CommonUtils.formatTime(activity.startTime));
		map.put("endTm", CommonUtils.formatTime(activity.submitTime));
		map.put("endFlag", endFlag);
		// Whole seconds by integer division: startTime 1000 and submitTime 13500 give 12500 ms,
		// sent as "12".
		map.put("elapsedTm", (activity.submitTime - activity.startTime) / 1000 + "");
		map.put("angle", "15");
		map.put("operRecs", activity.jsonArray);

		JSONArray arr = new JSONArray();
		ArrayList<String> siList = ForegroundMonitor.getInstance().getEvents();
		// One exitRecs entry per background event, each tagged with this step's flag.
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
		// getStats returns an empty array when no samples exist, so sinRecs is then sent as an
		// empty array instead of holding one object.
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
		// Must stay after both reads; resetting earlier would send empty exitRecs and sinRecs.
		ForegroundMonitor.getInstance().reset();
	}

	@Override
	public void onResponse(JSONObject json) {
	}

	@Override
	public void onError(String msg) {
	}
}
