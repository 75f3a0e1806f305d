/*
 * Restores the gesture prompt text, in opaque white, after a wrong-gesture message.
 */
package com.leaf.login;

class ClearErrorTask implements Runnable {
    final GestureInputListener owner;

    ClearErrorTask(GestureInputListener listener) {
        this.owner = listener;
    }

    @Override
    public void run() {
        owner.activity.desText.setText("请绘制手势密码登录");
        owner.activity.desText.setTextColor(0xFFFFFFFF);
    }
}
