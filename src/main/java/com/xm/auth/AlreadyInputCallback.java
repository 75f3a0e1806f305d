/*
 * Forwards text confirmed in a password-style input to submitVerification on the
 * AuthHomeAlreadyActivity passed in at construction.
 */
package com.xm.auth;

import com.zenbedor.publib.datepicker.PasswordCallback;

class AlreadyInputCallback implements PasswordCallback {
  final AuthHomeAlreadyActivity activity;

  AlreadyInputCallback(AuthHomeAlreadyActivity authHomeAlreadyActivity) {
    this.activity = authHomeAlreadyActivity;
  }

  @Override
  public void sure(String text) {
    this.activity.submitVerification(text);
  }
}
