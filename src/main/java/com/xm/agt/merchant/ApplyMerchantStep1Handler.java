/*
 * Turns two server replies into parallel name and code arrays on ApplyMerchantStep1: 0x143 carries
 * the industry list and 0x1C4 the bank card types. After each reply, if the matching pending flag
 * is set, the handler records pickerKind, clears the flag and opens the picker with the new
 * arrays.
 */
package com.xm.agt.merchant;

import android.os.Handler;
import android.os.Message;

import com.zenbedor.publib.util.JsonHelper;
import com.zenbedor.publib.util.ToastHelper;
import com.xm.agt.temp.modle.IndustryTypeBean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the industry list and bank type list responses for ApplyMerchantStep1.
 */
class ApplyMerchantStep1Handler extends Handler {

	final ApplyMerchantStep1 activity;

	ApplyMerchantStep1Handler(ApplyMerchantStep1 activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {

		// 获取行业列表
		case 0x143:
			// A null bean, result or list leaves the previous industry arrays untouched.
			IndustryTypeBean bean = JsonHelper.fromJson(
					msg.obj.toString(), IndustryTypeBean.class);
			if (bean != null && bean.getResult() != null
					&& bean.getResult().getResultList() != null) {
				ArrayList<IndustryTypeBean.Industry> industryData = bean
						.getResult().getResultList();
				// Names and codes share an index, so picker position i maps to industryCodes[i].
				activity.industryNames = new String[industryData.size()];
				activity.industryCodes = new String[industryData.size()];
				for (int i = 0; i < industryData.size(); i++) {
					activity.industryNames[i] = industryData.get(i).getTypeName();
					activity.industryCodes[i] = industryData.get(i).getTypeCode();
				}
				if(activity.industryLoadPending){
					if(activity.industryNames.length > 0 && activity.industryCodes.length > 0){
						activity.industryLoadPending = false;
						activity.pickerKind = "industryType";
						activity.showPicker("行业类型", activity.industryNames, activity.industryCodes);
					} else {
						// On an empty list industryLoadPending stays true, so a later non-empty
						// reply still opens the picker.
						ToastHelper.show(activity, "请返回的当前页面重试！");
					}
				}
			}
			break;

		// 银行卡类型
		case 0x1C4:
			try {
				JSONObject result = new JSONObject(msg.obj.toString());
				// Throws JSONException if "result" or "resultList" is absent, which skips every
				// update below.
				JSONArray resultList = result.getJSONObject("result")
						.getJSONArray("resultList");

				// An entry missing bnkCd or bnkNm ends the loop by exception and leaves the later
				// slots null.
				activity.bankTypeCodes = new String[resultList.length()];
				activity.bankTypeNames = new String[resultList.length()];
				for (int j = 0; j < resultList.length(); j++) {
					activity.bankTypeCodes[j] = resultList.getJSONObject(j)
							.getString("bnkCd");
					activity.bankTypeNames[j] = resultList.getJSONObject(j)
							.getString("bnkNm");
				}
				
				if(activity.bankTypeLoadPending){
					if(activity.bankTypeNames != null && activity.bankTypeNames.length > 0){
						activity.pickerKind = "bankType";
						activity.bankTypeLoadPending = false;
						activity.showPicker("银行卡类型", activity.bankTypeNames, activity.bankTypeCodes);
					} else {
						ToastHelper.show(activity, "请返回的当前页面重试！");
					}
				}

			} catch (JSONException e) {
				// Parse errors are only logged, and the pending flag keeps its value.
				e.printStackTrace();
			}
			break;

		default:
			break;
		}

	}
}
