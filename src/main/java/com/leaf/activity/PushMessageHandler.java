/*
 * Takes a push message string on HomeActivity's handler. It records the string in the activity and
 * in MyApplication's static push fields and marks it as not yet handled. Text wrapped in braces is
 * parsed as JSON, and if parsing fails the raw text is shown in an alert instead.
 */
package com.leaf.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.leaf.myleaffinance.MyApplication;
import com.leaf.util.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

class PushMessageHandler extends Handler {
	final HomeActivity activity;

	PushMessageHandler(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// msg.obj must be a String; any other type fails this cast.
		String message = (String) msg.obj;
		Log.e("msgHandler", "" + message);
		this.activity.pushMessage = message;
		MyApplication.pushMessage = message;
		// These are reset on every message, so the latest push always counts as unhandled with
		// flag "1".
		MyApplication.pushHandled = false;
		MyApplication.pushFlag = "1";
		Bundle bundle = new Bundle();
		bundle.putString("push_msg", message);
		Log.e("msgHandler", "MyApplication.PUSH_MSG=push_msg");
		Intent mIntent = new Intent();
		if ((this.activity.pushMessage != null)
				&& (((this.activity.pushMessage.startsWith("{")) && (this.activity.pushMessage.endsWith("}")))
						|| ((this.activity.pushMessage.startsWith("["))
								&& (this.activity.pushMessage.endsWith("["))))) {
			try {

				JSONObject jb = new JSONObject(this.activity.pushMessage);
				// The result object is read only when resCode is present and equal to 0.
				if ((jb.has("resCode")) && (jb.getInt("resCode") == 0)) {
					JSONObject jBOB = jb.getJSONObject("result");
				}
			} catch (JSONException e) {

				e.printStackTrace();
				// The alert appears only for non-empty text that looked like JSON but failed to
				// parse.
				if (!TextUtils.isEmpty(this.activity.pushMessage)){
					AppUtils.showAlert(activity, this.activity.pushMessage);
				}
			}
		} else {
			TextUtils.isEmpty(this.activity.pushMessage);
		}
	}
}
