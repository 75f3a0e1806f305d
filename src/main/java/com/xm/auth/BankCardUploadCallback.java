/*
 * Upload step that fills slot 2 of the home activity's pendingValues. It posts its image data with
 * the session credentials, stores the returned objId, then continues by calling uploadFaceImage
 * with AuthBitmaps.bankBitmap.
 */
package com.xm.auth;

import java.util.Map;

import org.json.JSONObject;

import com.zenbedor.publib.util.LoadingUtils;
import com.zenbedor.publib.util.ToastHelper;
import com.zenbedor.publib.net.JsonCallback;

class BankCardUploadCallback implements JsonCallback {
  final AuthHomeActivity activity;
  private final String imageData;

  BankCardUploadCallback(AuthHomeActivity homeActivity, String param1) {
    this.activity = homeActivity;
    this.imageData = param1;
  }

  @Override
  public void initParams(Map<String, Object> params, Map<String, Object> fields) {
    params.put("custId", AuthConfig.custId);
    params.put("token", AuthConfig.token);
    // The image data and a fixed .jpg type travel as body fields, while the credentials travel in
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
    // A non-zero resCode throws before slot 2 is written or the next upload starts.
    if (response.getInt("resCode") != 0)
      throw new Exception("msg");
    this.activity.pendingValues[2] = response.getString("objId");
    this.activity.uploadFaceImage(AuthBitmaps.bankBitmap);
  }
}
