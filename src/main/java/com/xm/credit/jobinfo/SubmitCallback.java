/*
 * Carries the validated form values from submitForm and builds the update request. The top level
 * holds the address, location and device parameters, and a nested jobInfo map holds the school,
 * bank, contact and photo values. A resCode of "0" moves on to CreditPerfectInformationActivity;
 * other codes produce no action here, and onError does nothing.
 */
package com.xm.credit.jobinfo;

import android.content.Intent;

import com.zenbedor.publib.net.RequestCallback;
import com.xm.credit.activity.CreditPerfectInformationActivity;
import com.xm.credit.CreditAnimRes;
import com.xm.credit.flow.CreditFlow;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class SubmitCallback implements RequestCallback {
    final StudentMessageFragment outerFragment;
	private final String county;
	private final String schoolEntrance;
	private final String schoolLevel;
	private final String schoolName;
	private final String schoolGrade;
	private final String schoolMajor;
	private final String primSchName;
	private final String bankCard;
	private final String costOfLiv;
	private final String bffName;
	private final String bffMbl;
	private final String fredName;
	private final String fredMbl;
	private final String groPho;
	private final String certPho;
	/**
	 * The values are captured at submit time; only provinceCode and remitCycle are read from the
	 * fragment later, when fillParams runs.
	 */
	SubmitCallback(StudentMessageFragment fragment, String county, String schoolEntrance, String schoolLevel, String schoolName, String schoolGrade, String schoolMajor, String primSchName, String bankCard, String costOfLiv, String bffName, String bffMbl, String fredName, String fredMbl, String groPho, String certPho) {
        outerFragment = fragment;
		this.county = county;
		this.schoolEntrance = schoolEntrance;
		this.schoolLevel = schoolLevel;
		this.schoolName = schoolName;
		this.schoolGrade = schoolGrade;
		this.schoolMajor = schoolMajor;
		this.primSchName = primSchName;
		this.bankCard = bankCard;
		this.costOfLiv = costOfLiv;
		this.bffName = bffName;
		this.bffMbl = bffMbl;
		this.fredName = fredName;
		this.fredMbl = fredMbl;
		this.groPho = groPho;
		this.certPho = certPho;
	}

	@Override
	public void onError(String msg) {

	}

	@Override
	public void fillParams(Map<String, Object> params) {
		// personalPostion is always "1" for this form; the location and device number come from
		// static values in CreditFlow at send time.
		params.put("personalPostion", "1");
		params.put("personalHouseProvince", outerFragment.provinceCode);
		params.put("personalHouseCounty", county);
		params.put("latitude", CreditFlow.latitude);
		params.put("longitude", CreditFlow.longitude);
		params.put("deviceType", "android");
		params.put("deviceNo", CreditFlow.deviceNo);
		// The school, bank and contact fields go in a nested map under jobInfo rather than at the
		// top level.
		Map<String, Object> jobinfo = new HashMap<String, Object>();
		jobinfo.put("schoolEntrance", schoolEntrance);
		jobinfo.put("schoolLv", schoolLevel);
		jobinfo.put("schoolName", schoolName);
		jobinfo.put("schoolGrade", schoolGrade);
		jobinfo.put("schoolMajor", schoolMajor);
		jobinfo.put("primSchName", primSchName);
		jobinfo.put("bankCard", bankCard);
		jobinfo.put("remitCy", outerFragment.remitCycle);
		jobinfo.put("costOfLiv", costOfLiv);
		jobinfo.put("bffName", bffName);
		jobinfo.put("bffMbl", bffMbl);
		jobinfo.put("fredName", fredName);
		jobinfo.put("fredMbl", fredMbl);
		jobinfo.put("groPho", groPho);
		jobinfo.put("certPho", certPho);

		params.put("jobInfo", jobinfo);

	}

	@Override
	public void onResponse(JSONObject jo) {
		try {
			String resCode = jo.getString("resCode");
			// Only "0" starts the next screen, with a slide-in-from-right transition; a missing
			// resCode throws JSONException, which is printed and otherwise ignored.
			if (resCode.equals("0")) {// 提交成功后进入完善信息

				Intent intent = new Intent(outerFragment.getActivity(), CreditPerfectInformationActivity.class);
				outerFragment.startActivity(intent);
				outerFragment.getActivity().overridePendingTransition(CreditAnimRes.credit_trans_in_right, CreditAnimRes.credit_trans_out_left);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
