/*
 * Handles the base-question response. It parses result with Gson into a list, stores it on the
 * activity and shows it through a BaseQuestionAdapter. Each answer the adapter reports is written
 * into the activity's requestParams by question id. A non-zero resCode or an error only shows a
 * toast, and the list stays unchanged.
 */
package com.xm.credit.activity;

import com.google.gson.Gson;
import com.zenbedor.publib.net.RequestCallback;
import com.zenbedor.publib.util.LoadingUtils;
import com.zenbedor.publib.util.ToastHelper;
import com.xm.credit.adapter.BaseQuestionAdapter;
import com.xm.credit.bean.ResultListBean;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 加载基础问题并显示; 每道题的回答 (问题编号 -> 0 否 / 1 是) 记在 requestParams 中。
 */
class BaseQuestionCallback implements RequestCallback {
	final CreditBaseQuestionActivity activity;

	BaseQuestionCallback(CreditBaseQuestionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void fillParams(Map<String, Object> map) {
	}

	@Override
	public void onResponse(JSONObject json) throws JSONException {
		LoadingUtils.dismiss();
		if ("0".equals(json.getString("resCode"))) {
			// result is read as a string and then parsed, so it must be a JSON object with a
			// resultList.
			ResultListBean bean = new Gson().fromJson(json.getString("result"), ResultListBean.class);
			activity.questions = bean.getResultList();
			activity.listView.setAdapter(new BaseQuestionAdapter(activity.questions, activity, true) {
				@Override
				public void onAnswer(int id, int result) {
					// Keyed by question id, so changing an answer overwrites the earlier one.
					// Answering question 7 with 1 and then 0 leaves 0.
					activity.requestParams.put(id, result);
				}
			});
		} else {
			// Falls back to "访问失败" if there is no msg.
			String msg = json.has("msg") ? json.getString("msg") : "访问失败";
			ToastHelper.show(activity.getApplication(), msg);
		}
	}

	@Override
	public void onError(String msg) {
		LoadingUtils.dismiss();
		ToastHelper.show(activity.getApplication(), msg);
	}
}
