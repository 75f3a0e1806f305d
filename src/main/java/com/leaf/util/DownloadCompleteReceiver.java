/*
 * Receiver for download broadcasts tied to a DownloadPanel. It shows the action button on every
 * broadcast. For the panel's own download id, it refreshes progress and, on success, unregisters
 * the observer and itself before installing the APK.
 */
package com.leaf.util;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

class DownloadCompleteReceiver extends BroadcastReceiver {

	DownloadPanel panel;

	public void onReceive(Context context, Intent intent) {
		panel.actionButton.setVisibility(View.VISIBLE);
		if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) == panel.downloadId) {
			panel.refreshProgress();
			if (panel.downloadQuery.getStatus(panel.downloadId) == DownloadManager.STATUS_SUCCESSFUL) {
				panel.unregisterObserver();
				panel.unregisterReceiver();
				panel.installApk();
			}
		}
	}
}
