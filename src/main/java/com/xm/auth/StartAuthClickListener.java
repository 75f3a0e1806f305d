/*
 * Click listener that asks its AuthHomeAlreadyActivity to open the bank picker, whichever view
 * fired.
 */
package com.xm.auth;

import android.view.View;

class StartAuthClickListener implements View.OnClickListener {
  final AuthHomeAlreadyActivity activity;

  StartAuthClickListener(AuthHomeAlreadyActivity authHomeAlreadyActivity) {
    this.activity = authHomeAlreadyActivity;
  }

  @Override
  public void onClick(View view) {
    activity.openBankPicker();
  }
}
