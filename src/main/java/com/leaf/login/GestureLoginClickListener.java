/*
 * Switches to password login with forget_gesture set to false, and finishes the gesture screen so
 * the normal login flow runs.
 */
package com.leaf.login;

import android.content.Intent;
import android.view.View;

class GestureLoginClickListener implements View.OnClickListener {
    final LoginGestureActivity activity;

    GestureLoginClickListener(LoginGestureActivity login) {
        this.activity = login;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("forget_gesture", false);
        activity.startActivity(intent);
        activity.finish();
    }
}
