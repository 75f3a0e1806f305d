/*
 * Receives the confirmed password text. It saves the text as tempText on the home activity, where
 * SubmitAuthCallback later encrypts it, then starts the upload chain with uploadFrontImage on
 * AuthBitmaps.headBitmap and shows the loading indicator.
 */
package com.xm.auth;

import com.zenbedor.publib.util.LoadingUtils;
import com.zenbedor.publib.datepicker.PasswordCallback;

class InputSureCallback implements PasswordCallback {
  final AuthHomeActivity activity;

  InputSureCallback(AuthHomeActivity homeActivity) {
    this.activity = homeActivity;
  }

  @Override
  public void sure(String text) {
    this.activity.tempText = text;
    this.activity.uploadFrontImage(AuthBitmaps.headBitmap);
    // Each upload callback's onFailure and SubmitAuthCallback dismiss this indicator.
    LoadingUtils.show(this.activity);
  }
}
