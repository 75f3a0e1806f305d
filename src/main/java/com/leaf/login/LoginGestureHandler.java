/*
 * Turns message 0 into a check of the three login flags on LoginGestureActivity. Once all three
 * are true, it opens HomeActivity.
 */
package com.leaf.login;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.leaf.activity.HomeActivity;

/**
 * LoginGestureActivity中使用的Handler.
 */
class LoginGestureHandler extends Handler {
    
    final LoginGestureActivity activity;
    
    /**
     * The no-argument Handler constructor binds to the creating thread's Looper; here that is the
     * UI thread in onCreate.
     */
    LoginGestureHandler(LoginGestureActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 0://网络请求成功
            // The Boolean fields start as false, so unboxing them here cannot hit null unless a
            // caller assigns null.
            if (activity.bankCardFlag && activity.creditFlag && activity.infoLoaded ) {
                Intent intent = new Intent(activity, HomeActivity.class);
                activity.startActivity(intent);
                // The gesture screen is finished so that Back from HomeActivity does not return to
                // it.
                activity.finish();
            }
            break;
        }
    }
}
