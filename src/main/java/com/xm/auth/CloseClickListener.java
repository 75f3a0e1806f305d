/*
 * Click listener that finishes the AuthHomeAlreadyActivity it was built with, whatever view was
 * clicked.
 */
package com.xm.auth;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
  final AuthHomeAlreadyActivity activity;

  CloseClickListener(AuthHomeAlreadyActivity authHomeAlreadyActivity) {
    this.activity = authHomeAlreadyActivity;
  }

  @Override
  public void onClick(View view) {
    activity.finish();
  }
}
