/*
 * Click listener that posts the auth event through its AuthSuccessActivity and then finishes that
 * activity.
 */
package com.xm.auth;

import android.view.View;

class SuccessFinishListener implements View.OnClickListener {
  final AuthSuccessActivity activity;

  SuccessFinishListener(AuthSuccessActivity activity2) {
    this.activity = activity2;
  }

  @Override
  public void onClick(View view) {
    this.activity.postAuthEvent();
    this.activity.finish();
  }
}
