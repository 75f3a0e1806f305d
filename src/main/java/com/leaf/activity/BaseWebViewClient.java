/*
 * Drives BaseWebActivity's loading state. When a page starts, a progress dialog is shown and the
 * WebView is disabled; when it finishes, both are undone and image loading is switched on. A load
 * error dismisses the dialog, shows a toast and blanks the view, and URL navigations passed to
 * shouldOverrideUrlLoading stay inside the same WebView.
 */
package com.leaf.activity;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.leaf.dialog.ProgressDialogHelper;
import com.leaf.util.ToastUtils;

class BaseWebViewClient extends WebViewClient {

	final BaseWebActivity activity;
	
	BaseWebViewClient(BaseWebActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);

		// Setting the field back to null lets onPageStarted create a fresh dialog for the next
		// load.
		if (activity.progressDialog != null) {
			activity.progressDialog.dismiss();
			activity.progressDialog = null;
		}
		activity.webView.setEnabled(true);
		// The setting is written only when image loading is currently off.
		if (!activity.webView.getSettings().getLoadsImagesAutomatically()) {
			activity.webView.getSettings().setLoadsImagesAutomatically(true);
		}
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		// The null check keeps a second dialog from being stacked while one is still open.
		if (activity.progressDialog == null) {
			activity.progressDialog = new ProgressDialogHelper();
			activity.progressDialog.createDialog(activity, "页面加载中，请稍后...").show();
			activity.webView.setEnabled(false);// 加载网页时禁用WebView
		}
		super.onPageStarted(view, url, favicon);
	}

	@Override
	public void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		// The field keeps its reference here, so onPageStarted opens no new dialog until
		// onPageFinished sets it to null.
		if (activity.progressDialog != null) {
			activity.progressDialog.dismiss();
		}
		ToastUtils.showShortToast("加载失败");
		// Replaces the error page with empty HTML.
		activity.webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Loading the URL itself and returning true keeps the navigation in this WebView instead
		// of handing it to another app.
		view.loadUrl(url);
		return true;
	};
}
