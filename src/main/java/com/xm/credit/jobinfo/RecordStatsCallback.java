/*
 * Builds the step record that postStepRecord sends. It takes the timing from the fragment's
 * startTime and endTime, adds the operation records collected on the fragment, adds the exits and
 * stats gathered by the ForegroundMonitor singleton, and then resets that monitor. Errors and
 * responses are ignored.
 */
package com.xm.credit.jobinfo;

import com.zenbedor.publib.net.RequestCallback;
import com.xm.credit.record.ForegroundMonitor;
import com.xm.credit.device.CommonUtils;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class RecordStatsCallback implements RequestCallback {
    final StudentMessageFragment outerFragment;
	private final String stepFlag;
	private final String endFlag;
	RecordStatsCallback(StudentMessageFragment fragment, String stepFlag, String endFlag) {
        outerFragment = fragment;
		this.stepFlag = stepFlag;
		this.endFlag = endFlag;
	}

	@Override
	public void onError(String msg) {
	}

	@Override
	public void fillParams(Map<String, Object> params) {
		params.put("stepFlag", stepFlag);
		params.put("startTm", CommonUtils.formatTime(outerFragment.startTime));
		params.put("endTm", CommonUtils.formatTime(outerFragment.endTime));
		params.put("endFlag", endFlag);
		// Whole seconds by integer division, e.g. 65432 ms gives "65".
		params.put("elapsedTm", (outerFragment.endTime-outerFragment.startTime)/1000 + "");
		params.put("angle", "15");
		params.put("operRecs", outerFragment.operRecords);//操作记录
		// One entry per recorded event, each tagged with this step's flag and with the event
		// string as genTm.
		JSONArray exitArray = new JSONArray();
		ArrayList<String> events = ForegroundMonitor.getInstance().getEvents();
		for(int i=0;i<events.size();i++){
			JSONObject jsonObject = new JSONObject();
			try {
				jsonObject.put("stepFlag", stepFlag);
				jsonObject.put("genTm", events.get(i));
			} catch (JSONException e) {
				e.printStackTrace();
			}
			exitArray.put(jsonObject);
		}
		params.put("exitRecs", exitArray);
		
		JSONArray sinArray = new JSONArray();
		
		double results[] = ForegroundMonitor.getInstance().getStats();
		// Fewer than three stats leave sinRecs as an empty array; otherwise it holds one object
		// with the minimum, maximum and average.
		if (results.length >= 3) {
			JSONObject jsonObject = new JSONObject();
			try {
				jsonObject.put("minVal", results[0]+"");
				jsonObject.put("maxVal", results[1]+"");
				jsonObject.put("avgVal", results[2]+"");
			} catch (JSONException e) {
				e.printStackTrace();
			}
			sinArray.put(jsonObject);
		}
		
		params.put("sinRecs", sinArray);
		
		// Resetting after collection means the next step record starts without the old events or
		// stats.
		ForegroundMonitor.getInstance().reset();
	}

	@Override
	public void onResponse(JSONObject jo) {
	}
}
