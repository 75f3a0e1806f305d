/*
 * Ties the WebView's load progress to the activity's pull-to-refresh spinner: any value below 100
 * turns it on, and 100 turns it off.
 */
package com.leaf.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebProgressChromeClient extends WebChromeClient {

	final WebviewActivity activity;

	WebProgressChromeClient(WebviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		if (newProgress == 100) {
			activity.refreshLayout.setRefreshing(false);
		} else {
			// The isRefreshing check avoids resetting the spinner on every progress tick.
			if (!activity.refreshLayout.isRefreshing())
				activity.refreshLayout.setRefreshing(true);
		}
		super.onProgressChanged(view, newProgress);
	}
}
