/*
 * Opens the update address from the version response in whatever app handles ACTION_VIEW for that
 * URI, started from the splash activity.
 */
package com.leaf.guide;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class OpenHelpClickListener implements View.OnClickListener {
	final VersionCheckCallback versionCallback;
	private final String helpUrl;

	OpenHelpClickListener(VersionCheckCallback checkVersionListener, String helpUrl) {
		this.versionCallback = checkVersionListener;
		this.helpUrl = helpUrl;
	}

	@Override
	public void onClick(View v) {
		versionCallback.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(helpUrl)));
	}
}
