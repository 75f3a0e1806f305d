/*
 * Refreshes the panel's progress on every change under the downloads Uri; with a null Handler,
 * onChange runs on the notifying thread.
 */
package com.leaf.util;

import android.database.ContentObserver;

class DownloadObserver extends ContentObserver {

	DownloadPanel panel;

	public void onChange(boolean selfChange) {
		panel.refreshProgress();
	}

	protected DownloadObserver() {
		super(null);
	}
}
