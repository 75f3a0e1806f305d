/*
 * Handles the OkHttp string response for one YuanQuan detail request. onResponse hands the body to
 * parseResponse, and onError shows the exception message as a toast.
 */
package com.leaf.activity;

import com.leaf.bean.YuanQuanBean;
import com.leaf.util.ToastUtils;
import com.zenbedor.publib.util.JsonUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

class YuanQuanDetailCallback extends StringCallback {

	final DetailYuanQaunActivity activity;

	YuanQuanDetailCallback(DetailYuanQaunActivity activity) {
		this.activity = activity;
	}

	public void parseResponse(String response, int id) {
		try {
			JSONObject obj = new JSONObject(response);
			// On resCode 0 the result object is mapped to a YuanQuanBean and appended to the
			// activity's yuanQuanList before message 2 is sent, so the handler sees the new item.
			// Otherwise the server msg, or 访问失败 when it is absent, is shown as a toast. Malformed
			// JSON is only printed.
			if (obj.getString("resCode").equals("0")) {
				YuanQuanBean yqb = JsonUtils.fromJson(obj
						.getJSONObject("result").toString(), YuanQuanBean.class);
				this.activity.yuanQuanList.add(yqb);
				this.activity.handler.sendEmptyMessage(2);
			} else
				ToastUtils.showShortToast(obj.has("msg") ? obj.getString("msg")
						: "访问失败");

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onError(Call call, Exception e, int id) {
		ToastUtils.showShortToast(e.getMessage());
	}

	@Override
	public void onResponse(String response, int id) {
		parseResponse(response, id);
	}
}
