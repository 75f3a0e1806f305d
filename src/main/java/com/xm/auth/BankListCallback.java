/*
 * Loads the bank list for the home activity. It posts the session credentials and, when resCode is
 * zero, copies each entry of result.resultList into three parallel string arrays on that activity.
 */
package com.xm.auth;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import com.zenbedor.publib.util.ToastHelper;
import com.zenbedor.publib.net.JsonCallback;

class BankListCallback implements JsonCallback {
  final AuthHomeActivity activity;

  BankListCallback(AuthHomeActivity homeActivity) {
    this.activity = homeActivity;
  }

  @Override
  public void initParams(Map<String, Object> params, Map<String, Object> fields) {
    params.put("custId", AuthConfig.custId);
    params.put("token", AuthConfig.token);
  }

  @Override
  public void onFailure(String message) {
    ToastHelper.show(this.activity, message);
  }

  @Override
  public void onSuccess(JSONObject response) throws Exception {
    // A non-zero resCode throws before any array is replaced, so the activity keeps whatever
    // arrays it had.
    if (response.getInt("resCode") != 0)
      throw new Exception("msg");
    JSONArray resultList =
        response.getJSONObject("result").getJSONArray("resultList");
    // All three arrays are recreated at the list's length, so index i in each refers to the same
    // entry, and an empty list leaves them zero-length. SubmitAuthCallback relies on bankNames and
    // bankCodes staying aligned this way.
    this.activity.baiduCodes = new String[resultList.length()];
    this.activity.bankCodes = new String[resultList.length()];
    this.activity.bankNames = new String[resultList.length()];
    // The loop exits by returning once i reaches the list length; each entry must carry all three
    // keys, or getString throws.
    for (int i = 0;; i++) {
      if (i >= resultList.length())
        return;
      this.activity.baiduCodes[i] = resultList.getJSONObject(i).getString("baiduCode");
      this.activity.bankCodes[i] = resultList.getJSONObject(i).getString("bnkCd");
      this.activity.bankNames[i] = resultList.getJSONObject(i).getString("bnkNm");
    }
  }
}
