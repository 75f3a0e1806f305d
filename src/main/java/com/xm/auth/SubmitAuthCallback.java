/*
 * Final request of the verification flow. It builds the submission from the home activity's parsed
 * card data, the four uploaded image ids, the chosen bank and the encrypted trade password. On
 * success it opens AuthSuccessActivity, notifies a receiver by broadcast and closes the home
 * activity.
 */
package com.xm.auth;

import android.content.Intent;

import java.util.Map;

import org.json.JSONObject;

import com.zenbedor.publib.util.CryptoUtils;
import com.zenbedor.publib.util.LoadingUtils;
import com.zenbedor.publib.net.JsonCallback;

class SubmitAuthCallback implements JsonCallback {
  final AuthHomeActivity activity;

  SubmitAuthCallback(AuthHomeActivity homeActivity) {
    this.activity = homeActivity;
  }

  @Override
  public void initParams(Map<String, Object> params, Map<String, Object> fields) {
    params.put("custId", AuthConfig.custId);
    params.put("token", AuthConfig.token);
    try {
      String bankCode = "";
      fields.put("CARD_USERNAME", this.activity.cardData.getString("name"));
      // Sex is sent as 1 only when the card value equals the character for male, and as 0 for
      // anything else.
      fields.put("sex", "男".equals(this.activity.cardData.getString("sex")) ? "1" : "0");
      fields.put("navtion", this.activity.cardData.getString("folk"));
      fields.put("CERT_NO", this.activity.cardData.getString("cardno"));
      fields.put("address", this.activity.cardData.getString("address"));
      fields.put("birthday", this.activity.cardData.getString("birthday"));
      fields.put("signorgani", this.activity.cardData.getString("authority"));
      // Turns YYYY年MM月DD日 into YYYY-MM-DD: the year and month markers become dashes and the day
      // marker is dropped.
      fields.put(
          "termvalidity",
          this.activity.cardData.getString("validdate2").replaceAll("[年月]", "-")
              .replaceAll("[日]", ""));
      // The upload callbacks fill slots 0 to 3, and each key here must stay paired with the slot
      // its callback writes.
      fields.put("positivecardImg", this.activity.pendingValues[0]);
      fields.put("oppositecardImg", this.activity.pendingValues[1]);
      fields.put("bankcardImg", this.activity.pendingValues[2]);
      fields.put("idcardHeadImg", this.activity.pendingValues[3]);
      // Takes the code of the first bank whose name contains the chosen bankName, e.g. bankName
      // abc matches xabcx. With no match, BANK_CODE is sent empty.
      for (int i = 0; i < this.activity.bankNames.length; i++) {
        if (this.activity.bankNames[i].contains(this.activity.bankName)) {
          bankCode = this.activity.bankCodes[i];
          break;
        }
      }
      fields.put("CARD_NO", this.activity.bankNum);
      fields.put("BANK_CODE", bankCode);
      // The password saved by InputSureCallback leaves only in encrypted form.
      fields.put("tradPwd", CryptoUtils.encrypt(this.activity.tempText));
    } catch (Exception e) {}
  }

  @Override
  public void onFailure(String message) {
    LoadingUtils.dismiss();
    this.activity.showMessage(message);
  }

  @Override
  public void onSuccess(JSONObject response) throws Exception {
    // A non-zero resCode throws before any screen change, so the home activity stays open.
    if (response.getInt("resCode") != 0)
      throw new Exception("msg");
    this.activity.startActivity(new Intent(this.activity, AuthSuccessActivity.class));
    LoadingUtils.dismiss();
    // An explicit broadcast with the com.leaf.authBack action. It is addressed by class name
    // within this app's package, so only that receiver class gets it.
    this.activity.sendBroadcast(new Intent("com.leaf.authBack").setClassName(this.activity, "com.leaf.broadcast.SDKConnectRecerver"));
    this.activity.finish();
  }
}
