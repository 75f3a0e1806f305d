/*
 * Drives the save request for the job form: it takes the trimmed text values at submit time, fills
 * the request map, and reacts to the response. Values from text inputs are fixed in the
 * constructor, while company type, work years and pay day are read from the owner fragment when
 * initParams runs. A resCode of "0" opens the next information screen with a slide transition, and
 * other codes do nothing. A failure shows the message as a toast.
 */
package com.xm.credit.jobinfo;

import android.content.Intent;

import com.zenbedor.publib.net.DataCallback;
import com.zenbedor.publib.util.ToastHelper;
import com.xm.credit.activity.CreditPerfectInformationActivity;
import com.xm.credit.CreditAnimRes;
import com.xm.credit.flow.CreditFlow;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class JobInfoSubmitCallback implements DataCallback {
	private final String companyName;
	private final String primarySchName;
	private final String companyBossName;
	private final String companyMobile;
	private final String bffName;
	private final String bffMobile;
	private final String bankCard;
	private final String wages;
	final WorkerMessageFragment owner;

	JobInfoSubmitCallback(
			WorkerMessageFragment sfMsg, String name,
			String schoolName, String companyBossName,
			String companyMobile, String bffName, String bffMobile,
			String bankCard, String wages) {
		owner = sfMsg;
		this.companyName = name;
		this.primarySchName = schoolName;
		this.companyBossName = companyBossName;
		this.companyMobile = companyMobile;
		this.bffName = bffName;
		this.bffMobile = bffMobile;
		this.bankCard = bankCard;
		this.wages = wages;

	}

	@Override
	public void onFailure(String msg) {
		ToastHelper.show(owner.getActivity(), msg);
	}

	@Override
	public void initParams(Map<String, Object> m) {
		// Fixed values sent with the job data; position "3" and the blank province and county are
		// constants here, not read from the form.
		m.put("personalPostion", "3");
		m.put("personalHouseProvince", "");
		m.put("personalHouseCounty", "");
		// Location and device number come from static fields of CreditFlow, so they hold whatever
		// was last stored there.
		m.put("latitude", CreditFlow.latitude);
		m.put("longitude", CreditFlow.longitude);
		m.put("deviceType", "android");
		m.put("deviceNo", CreditFlow.deviceNo);

		// The job fields are nested as one JSON object under the jobInfo key, using the server's
		// short key names such as companyBossNm and bffMbl.
		Map<String, String> jobInfo = new HashMap<String, String>();
		jobInfo.put("companyName", companyName);
		jobInfo.put("companyProperty", owner.companyProperty);
		jobInfo.put("workYears", owner.workYears);

		jobInfo.put("primSchName", primarySchName);

		jobInfo.put("companyBossNm", companyBossName);
		jobInfo.put("companyMbl", companyMobile);
		jobInfo.put("bffName", bffName);
		jobInfo.put("bffMbl", bffMobile);
		jobInfo.put("bankCard", bankCard);
		jobInfo.put("payDay", owner.payDay);
		jobInfo.put("wages", wages);
		// certPho is always sent as the literal "0", not as an uploaded photo id.
		jobInfo.put("certPho","0");
		
		m.put("jobInfo", new JSONObject(jobInfo));
	}

	@Override
	public void onSuccess(JSONObject jo) {
		try {
			// getString throws JSONException when resCode is absent, and the catch below only
			// prints it.
			if (jo.getString("resCode").equals("0")) {
				Intent intent = new Intent(owner.getActivity(),
						CreditPerfectInformationActivity.class);
				owner.startActivity(intent);
				owner.getActivity().overridePendingTransition(CreditAnimRes.credit_trans_in_right, CreditAnimRes.credit_trans_out_left);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
