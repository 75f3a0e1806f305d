/*
 * Handles the personal-info query posted by loadPersonalInfo. On success it parses the result into
 * the fragment's personalMsg and fills the form from its school part. On failure it shows the
 * server message.
 */
package com.xm.credit.jobinfo;

import com.google.gson.Gson;
import com.zenbedor.publib.net.RequestCallback;
import com.zenbedor.publib.util.ToastHelper;
import com.xm.credit.bean.PersonalMsgBean;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class PersonalInfoCallback implements RequestCallback {
	final StudentMessageFragment outerFragment;
	PersonalInfoCallback(StudentMessageFragment fragment) {
		outerFragment = fragment;
	}

	/**
	 * Adds nothing here, because the identity fields were already set as common parameters before
	 * the post.
	 */
	@Override
	public void fillParams(Map<String, Object> params) {
	}

	@Override
	public void onResponse(JSONObject jo) throws JSONException {
		// getString throws if resCode is missing, and the exception propagates out of this method;
		// codes other than "0" and "-1" are ignored.
		String resCode = jo.getString("resCode");
		if ("0".equals(resCode)) {// 查询成功.
			Gson gson = new Gson();
			outerFragment.personalMsg = gson.fromJson(jo.getString("result"), PersonalMsgBean.class);
			// personalMsg is assigned first because fillSchoolInfo reads its address fields.
			if(outerFragment.personalMsg.getSchInfo()!=null){
				outerFragment.fillSchoolInfo(outerFragment.personalMsg.getSchInfo());
			}
		} else if ("-1".equals(resCode)) {// 查询失败.
			ToastHelper.show(outerFragment.getActivity(), jo.getString("msg"));
		}

	}

	@Override
	public void onError(String msg) {
		ToastHelper.show(outerFragment.getActivity(), msg);

	}
}
