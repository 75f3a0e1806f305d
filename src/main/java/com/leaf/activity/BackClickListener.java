/*
 * Click handler that closes the message home screen by finishing the activity it was built with.
 */
package com.leaf.activity;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final MessageHomeActivity activity;

    BackClickListener(MessageHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
