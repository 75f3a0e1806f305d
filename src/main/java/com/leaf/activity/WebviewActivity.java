/*
 * Loads the URL from the "url" intent extra into a WebView with pull-to-refresh and a progress
 * view. The result is set to OK before anything loads, so the caller receives RESULT_OK unless it
 * is changed later. WebClient, WebBackKeyListener, WebRefreshListener and WebProgressChromeClient
 * each receive this activity.
 */
package com.leaf.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.yx.CreditMate.R;

public class WebviewActivity extends SwipeBackActivity {
	SwipeRefreshLayout refreshLayout;
	WebView webView;
	View progressBar;
	private String url;

	@SuppressWarnings("deprecation")
	private void initWebView() {
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setAllowFileAccess(false);
		settings.setAppCacheEnabled(true);
		settings.setCacheMode(WebSettings.LOAD_DEFAULT);

		this.webView.setWebViewClient(new WebClient(this));
		this.webView.setOnKeyListener(new WebBackKeyListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview);

		this.refreshLayout = ((SwipeRefreshLayout) findViewById(R.id.swipe_refresh));
		this.webView = ((WebView) findViewById(R.id.webview));
		this.progressBar = findViewById(R.id.progressbar);
		this.url = getIntent().getStringExtra("url");
		setResult(RESULT_OK);

		this.refreshLayout.setOnRefreshListener(new WebRefreshListener(this));
		this.refreshLayout.setColorSchemeColors(-13134872, -13318570, -156860, -42920);

		// 0 is SwipeRefreshLayout.LARGE, which selects the larger spinner.
		this.refreshLayout.setSize(0);
		this.webView.setWebChromeClient(new WebProgressChromeClient(this));
		initWebView();

		// The URL is loaded last, after the settings and clients are in place, so they apply to
		// the first page.
		this.webView.loadUrl(url);
	}
}
