/*
 * Gathers LoginActivity's three load flags. Each callback sets its own flag and sends message 0. A
 * message 0 that finds bankCardFlag, creditFlag and infoLoaded all true opens HomeActivity and
 * finishes login, whatever order the replies arrive in. Other message codes are ignored.
 */
package com.leaf.login;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.leaf.activity.HomeActivity;
import com.leaf.myleaffinance.MyApplication;

class LoginHandler extends Handler {
    final LoginActivity activity;

    LoginHandler(LoginActivity login) {
        this.activity = login;
    }

    @Override
    public void handleMessage(Message msg) {

        switch (msg.what) {
            case 0:
                if (activity.bankCardFlag && activity.creditFlag && activity.infoLoaded) {
                    Intent intent = new Intent(activity, HomeActivity.class);
                    intent.putExtra("forget_gesture", activity.forgetGesture);
                    // 忘记手势密码时, 手势编辑页以重设模式打开
                    MyApplication.forgetGesture = activity.forgetGesture;
                    activity.startActivity(intent);
                    activity.finish();
                }
                break;
        }
    }
}
