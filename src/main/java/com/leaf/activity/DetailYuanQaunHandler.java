/*
 * Routes messages to a DetailYuanQaunActivity: what 2 re-renders the detail, and what 1 either
 * refreshes the screen or finishes it.
 */
package com.leaf.activity;

import android.os.Handler;
import android.os.Message;

import com.leaf.util.PrefsUtils;

class DetailYuanQaunHandler extends Handler {
	final DetailYuanQaunActivity activity;

	DetailYuanQaunHandler(DetailYuanQaunActivity activity) {
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 2:
			this.activity.renderDetail();
			break;
		case 1:
			// The "cleanxinqingok" flag is cleared before finishing, so it causes at most one
			// finish; while it is unset, the screen reloads instead.
			if (PrefsUtils.getBooleanPref("cleanxinqingok")) {
				PrefsUtils.putBooleanPref("cleanxinqingok", false);
				this.activity.finish();
			} else {
				this.activity.refresh();
			}
		}
		super.handleMessage(msg);
	}
}
