/*
 * Timer task whose every run sends message 1 to the button's handler, which performs one countdown
 * step there.
 */
package com.leaf.view;

import java.util.TimerTask;

class TickTask extends TimerTask {
    final TimeButton button;

    TickTask(TimeButton button) {
        this.button = button;
    }

    @Override
    public void run() {
        this.button.handler.sendEmptyMessage(1);
    }
}
