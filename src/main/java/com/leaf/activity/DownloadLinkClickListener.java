/*
 * Opens the update address through an ACTION_VIEW intent, so another app handles the URI instead
 * of the in-app FileDownloader path.
 */
package com.leaf.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class DownloadLinkClickListener implements android.view.View.OnClickListener {

	private final String url;

	final VersionCheckCallback callback;

	DownloadLinkClickListener(VersionCheckCallback callback,String url) {
		this.callback = callback;
		this.url = url;
	}

	@Override
	public void onClick(View v) {
		callback.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri
				.parse(url)));
	}
	
}
