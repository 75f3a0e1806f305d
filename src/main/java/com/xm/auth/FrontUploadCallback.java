/*
 * Upload step that fills slot 0 of the home activity's pendingValues. It posts its image data with
 * the session credentials, stores the returned objId, then continues by calling uploadBackImage
 * with AuthBitmaps.frontBitmap.
 */
package com.xm.auth;

import java.util.Map;

import org.json.JSONObject;

import com.zenbedor.publib.util.LoadingUtils;
import com.zenbedor.publib.util.ToastHelper;
import com.zenbedor.publib.net.JsonCallback;

class FrontUploadCallback implements JsonCallback {
  final AuthHomeActivity activity;
  private final String imageData;

  FrontUploadCallback(AuthHomeActivity activity, String param1) {
    this.activity = activity;
    this.imageData = param1;
  }

  @Override
  public void initParams(Map<String, Object> params, Map<String, Object> fields) {
    params.put("custId", AuthConfig.custId);
    params.put("token", AuthConfig.token);
    // The image data and a fixed .jpg type are sent as body fields, separate from the credential
    // params.
    fields.put("data", imageData);
    fields.put("type", ".jpg");
  }

  @Override
  public void onFailure(String message) {
    LoadingUtils.dismiss();
    ToastHelper.show(this.activity, message);
  }

  @Override
  public void onSuccess(JSONObject response) throws Exception {
    // A non-zero resCode throws, so slot 0 stays unset and no further upload begins.
    if (response.getInt("resCode") != 0)
      throw new Exception("msg");
    this.activity.pendingValues[0] = response.getString("objId");
    this.activity.uploadBackImage(AuthBitmaps.frontBitmap);
  }
}
