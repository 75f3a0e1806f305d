/*
 * Click handler that finishes the push message detail screen without setting a result.
 */
package com.leaf.activity;

import android.view.View;

class PushMessageCloseListener implements View.OnClickListener {
    final PushMessageDetailActivity activity;

    PushMessageCloseListener(PushMessageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
