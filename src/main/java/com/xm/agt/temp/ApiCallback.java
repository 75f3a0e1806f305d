/*
 * Connects an HttpClient JSON response to a Handler for postRequest. It fills the cust map with
 * the shared custId and token and the data map with the caller's params. On success with resCode
 * 0, it sends the trimmed response text in a Message whose what is the request code. A failure
 * shows a toast and sends what -101 with an empty string.
 */
package com.xm.agt.temp;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.zenbedor.publib.net.JsonCallback;
import com.zenbedor.publib.util.LoadingUtils;
import com.zenbedor.publib.util.ToastHelper;

import java.util.Map;

import org.json.JSONObject;

class ApiCallback  implements JsonCallback{

	final AgentApi api;
	private final int requestCode;
	private final Handler handler; 
	private final Context context;
	private final Map params;
	ApiCallback(AgentApi api, int requestCode, Handler handler, Context context, Map params) {
		this.api = api;
		this.requestCode = requestCode;
		this.handler = handler;
		this.context = context;
		this.params = params;
	}

	@Override
	public void initParams(Map<String, Object> cust, Map<String, Object> data) {
		cust.put("custId", api.custId);
		cust.put("token", api.token);
		data.putAll(params);
		// the customer map carries the token, so only the request data is logged
		Log.e("参数：", new JSONObject(data).toString());
	}

	@Override
	public void onFailure(String msg) {
		Log.e("返回结果：", msg);
		ToastHelper.show(context, msg);
		Message m = new Message();
		m.what = -101;
		m.obj = "";
		handler.sendMessage(m);
		LoadingUtils.dismiss();
	}

	@Override
	public void onSuccess(JSONObject response) throws Exception {
		Log.e("返回结果：", response.toString());
		LoadingUtils.dismiss();
		// Any other resCode throws, after the loader has already been dismissed above.
		if (response.getInt("resCode") == 0) {
			Message msg = new Message();
			msg.what = requestCode;
			msg.obj = response.toString().trim();
			handler.sendMessage(msg);
		}else{
			throw new Exception("msg");
		}
	}
}
