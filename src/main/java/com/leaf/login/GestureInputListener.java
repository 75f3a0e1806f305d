/*
 * Handles a finished gesture drawing. A pattern that isValidPassword rejects shows an error
 * prompt. A valid pattern is sent for server verification when the network is available.
 */
package com.leaf.login;

import android.os.Handler;

import com.leaf.util.NetworkUtils;
import com.leaf.view.GestureCallback;

class GestureInputListener implements GestureCallback {
    final LoginGestureActivity activity;

    GestureInputListener(LoginGestureActivity login) {
        this.activity = login;
    }

    @Override
    public void onCorrect() {

    }

    @Override
    public void onComplete(String gesture) {

        if (!activity.isValidPassword(gesture)) {
            //用户绘制错误
            activity.desText.setText("密码绘制错误");
            activity.desText.setTextColor(0xFFF66B27);
            // The view reset and the ClearErrorTask restore both wait 500 ms, so the pattern and
            // the error text clear together.
            activity.gestureView.resetAfterDelay(500);
            Handler handler = new Handler();
            handler.postDelayed(new ClearErrorTask(this), 500);
        } else {
            // 检查网络
            if (NetworkUtils.isNetworkAvailableWithToast()) {
                // Verification starts before the view is reset with no delay. With no network,
                // neither step runs.
                activity.verifyGesture(gesture);
                activity.gestureView.resetAfterDelay(0);
            }
        }
    }

    @Override
    public void onWrong() {

    }
}
