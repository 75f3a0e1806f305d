/*
 * Pull-to-refresh listener that reloads whatever URL the WebView currently reports;
 * WebProgressChromeClient then stops the spinner when progress reaches 100.
 */
package com.leaf.activity;

import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;

class WebRefreshListener implements OnRefreshListener {

	final WebviewActivity activity;
	
	WebRefreshListener(WebviewActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onRefresh() {
		activity.webView.loadUrl(activity.webView.getUrl());
    }
}
