/*
 * Counts a TimeButton down one step per message, whatever its what value: each step shows
 * remaining whole seconds, subtracts one second, and once below zero re-enables the button,
 * restores idleText and stops the timer.
 */
package com.leaf.view;

import android.os.Handler;
import android.os.Message;

class CountdownHandler extends Handler {
    final TimeButton button;

    CountdownHandler(TimeButton button) {
        this.button = button;
    }

    @Override
    public void handleMessage(Message msg) {
        // Example: 2000 shows 2 and leaves 1000; 1000 shows 1; 0 shows 0 and drops to -1000, which
        // triggers the reset.
        this.button.setText("" + this.button.remainingTime / 1000L);
        this.button.remainingTime -= 1000L;
        if (this.button.remainingTime < 0L) {
            this.button.setEnabled(true);
            this.button.setText(this.button.idleText);
            this.button.stopTimer();
        }
    }
}
