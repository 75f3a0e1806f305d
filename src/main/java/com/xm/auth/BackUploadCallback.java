/*
 * Upload step that fills slot 1 of the home activity's pendingValues. It sends its image data with
 * the session credentials, stores the returned objId, then continues the chain by calling
 * uploadBackImage with AuthBitmaps.backBitmap.
 */
package com.xm.auth;

import java.util.Map;

import org.json.JSONObject;

import com.zenbedor.publib.util.LoadingUtils;
import com.zenbedor.publib.util.ToastHelper;
import com.zenbedor.publib.net.JsonCallback;

class BackUploadCallback implements JsonCallback {
  final AuthHomeActivity activity;
  private final String imageData;

  BackUploadCallback(AuthHomeActivity activity, String param1) {
    this.activity = activity;
    this.imageData = param1;
  }

  @Override
  public void initParams(Map<String, Object> params, Map<String, Object> fields) {
    params.put("custId", AuthConfig.custId);
    params.put("token", AuthConfig.token);
    // The image data and a fixed .jpg type go in the body fields, while the credentials go in
    // params.
    fields.put("data", this.imageData);
    fields.put("type", ".jpg");
  }

  @Override
  public void onFailure(String message) {
    LoadingUtils.dismiss();
    ToastHelper.show(this.activity, message);
  }

  @Override
  public void onSuccess(JSONObject response) throws Exception {
    // A non-zero resCode throws, so slot 1 stays unset and the next upload is never started.
    if (response.getInt("resCode") != 0)
      throw new Exception("msg");
    this.activity.pendingValues[1] = response.getString("objId");
    this.activity.uploadBankImage(AuthBitmaps.backBitmap);
  }
}
