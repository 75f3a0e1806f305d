/*
 * Holder that pairs a BaseWebActivity with an Activity; it keeps both references and has no
 * behaviour of its own.
 */
package com.leaf.activity;

import android.app.Activity;

	public class DialogHelper {
		final BaseWebActivity callback;
		Activity activity;
	
		DialogHelper(
				BaseWebActivity callback,Activity activity) {
			this.callback = callback;
			this.activity = activity;
		}
	}
