/*
 * Key listener that makes the back key step back through the WebView's history. When there is no
 * earlier page, it returns false so the normal back handling goes ahead.
 */
package com.leaf.activity;

import android.view.KeyEvent;
import android.view.View;

class WebBackKeyListener implements View.OnKeyListener {

	final WebviewActivity activity;

	WebBackKeyListener(WebviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {

		if (event.getAction() == KeyEvent.ACTION_DOWN
				&& keyCode == KeyEvent.KEYCODE_BACK) {// 是否是返回键
			// Only ACTION_DOWN is consumed; the matching ACTION_UP still returns false.
			if (activity.webView.canGoBack()) {
				activity.webView.goBack();
				return true;
			}
		}
		return false;
	}
};
