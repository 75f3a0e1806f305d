/*
 * Keeps link navigation inside the WebView and, on a load error, stops the activity's
 * pull-to-refresh spinner and shows a failure toast.
 */
package com.leaf.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zenbedor.publib.util.ToastHelper;

/**
 * WebviewActivity的WebViewClient：链接在本页内打开，加载出错时停止刷新并提示
 */
class WebClient extends WebViewClient {

	final WebviewActivity activity;

	WebClient(WebviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Loading here and returning true keeps every clicked link in this WebView instead of
		// handing it to another app.
		view.loadUrl(url);
		return true;
	}

	@Override
	public void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		activity.refreshLayout.setRefreshing(false);
		ToastHelper.show(activity, "加载失败");
	}
}
