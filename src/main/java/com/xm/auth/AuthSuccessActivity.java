/*
 * Shows the success layout. The finish button posts an AuthEvent on the default EventBus through
 * postAuthEvent and then closes the screen, while the back button has its own listener.
 */
package com.xm.auth;

import android.app.Activity;
import android.os.Bundle;

import de.greenrobot.event.EventBus;

public class AuthSuccessActivity extends Activity {
  /**
   * Protected so that SuccessFinishListener in this package can call it before finishing.
   */
  protected void postAuthEvent() {
    EventBus.getDefault().post(new AuthEvent("ShiMingAuth"));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(LayoutIds.auth_activity_success);
    findViewById(ViewIds.back).setOnClickListener(new SuccessButtonClickListener(this));
    findViewById(ViewIds.finish).setOnClickListener(new SuccessFinishListener(this));
  }

}
