package com.leaf.login;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.leaf.view.GestureCallback;
import com.yx.CreditMate.R;

class GestureEditInputListener implements GestureCallback {

    final GestureEditActivity activity;

    GestureEditInputListener(GestureEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(String password) {
        // 绘制结束
        activity.showPattern(password);
        // A pattern that is too short resets after 500 ms and returns before firstDrawing is changed,
        // so the same step is drawn again.
        if (!activity.checkPatternLength(password)) {
            activity.gestureView.resetAfterDelay(500);
            return;
        }
        // firstDrawing true marks a first drawing: it is stored in pattern and the user is asked to
        // draw it again.
        if (activity.firstDrawing) {
            activity.pattern = password;
            if (activity.forgetMode) {
                activity.desText.setText("再次绘制手势密码");
            }
            // In mode 0 with a nonzero selectedIndex, a single drawing is submitted without
            // confirmation.
            if (!activity.forgetMode && activity.mode == 0 && activity.selectedIndex != 0) {
                activity.submitPattern(password);
                return;
            }
            Animation shakeAnim = AnimationUtils.loadAnimation(activity, R.anim.shake);
            activity.desText.setText("再次绘制新手势密码");
            activity.desText.startAnimation(shakeAnim);
            activity.gestureView.resetAfterDelay(0);
        } else if (password.equals(activity.pattern)) {
            // 两次绘制一致，新设置密码
            if (activity.forgetMode) {
                activity.resetPattern(password);
                return;
            }
            if (activity.mode == 0) {
                // 更新手势密码
                if (activity.selectedIndex == 0) {
                    activity.saveGesturePattern(password);
                } else {
                    activity.submitPattern(password);
                }
            } else if (activity.mode == 1) {
                activity.saveGesturePattern(password);
            }
            activity.gestureView.resetAfterDelay(0);
        } else {
            Animation shakeAnim = AnimationUtils.loadAnimation(activity, R.anim.shake);
            activity.errorText.setText("两次输入不一致，请重新输入");
            activity.errorText.startAnimation(shakeAnim);
            activity.firstDrawing = true;
            // The 1300 ms delay keeps the error shake visible before the grid clears.
            activity.gestureView.resetAfterDelay(1300);
            return;
        }
        // Every path that reaches here leaves firstDrawing false, so the next drawing is compared
        // against pattern.
        activity.firstDrawing = false;

    }

    @Override
    public void onCorrect() {
    }

    @Override
    public void onWrong() {
    }
}
