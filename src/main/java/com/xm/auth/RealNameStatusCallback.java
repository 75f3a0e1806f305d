/*
 * Handles the reply to the real-name status query that AuthConfig starts. It picks the next screen
 * from the reply and launches it from AuthConfig.currentActivity, sending a toast there if the
 * request fails.
 */
package com.xm.auth;

import android.content.Intent;

import java.util.Map;

import org.json.JSONObject;

import com.zenbedor.publib.util.ToastHelper;
import com.zenbedor.publib.net.JsonCallback;

class RealNameStatusCallback implements JsonCallback {
  @Override
  public void initParams(Map<String, Object> params, Map<String, Object> fields) {
    params.put("custId", AuthConfig.custId);
    params.put("token", AuthConfig.token);
  }

  @Override
  public void onFailure(String message) {
    ToastHelper.show(AuthConfig.currentActivity, message);
  }

  @Override
  public void onSuccess(JSONObject response) throws Exception {
    if (response.getInt("resCode") != 0)
      throw new Exception("msg");
    // Without a result object, the flow goes straight to AuthHomeActivity.
    if (!response.has("result")) {
      AuthConfig.currentActivity.startActivity(new Intent(AuthConfig.currentActivity,
          AuthHomeActivity.class));
      return;
    }
    // Status 2 opens AuthHomeAlreadyActivity and hands it the whole result object as a JSON string
    // extra.
    if (response.getJSONObject("result").getInt("thisRnmSt") == 2) {
      Intent intent = new Intent(AuthConfig.currentActivity, AuthHomeAlreadyActivity.class);
      intent.putExtra("result", response.getJSONObject("result").toString());
      AuthConfig.currentActivity.startActivity(intent);
      return;
    }
    // Any other non-negative status, e.g. 0 or 1, throws with a message saying verification is
    // still processing. Only negative values, such as -1, reach AuthHomeActivity below.
    if (response.getJSONObject("result").getInt("thisRnmSt") >= 0)
      throw new Exception("实名认证处理中,请稍后再试");
    AuthConfig.currentActivity.startActivity(new Intent(AuthConfig.currentActivity,
        AuthHomeActivity.class));
  }
}
