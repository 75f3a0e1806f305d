/*
 * Download callback used for network types 2 and 3, after the large-file toast; it handles events
 * exactly as DownloadListener does. Progress updates the size text, the percent label and the bar.
 * On either outcome the update button becomes visible again: success passes the file to
 * SettingActivity's deleteCacheFile, and failure shows the message as a toast.
 */
package com.leaf.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.leaf.util.ToastUtils;
import com.zenbedor.publib.net.DownloadCallback;

import java.io.File;

class WifiDownloadListener implements DownloadCallback {

	final DownloadClickListener callback;

	private final Button btUpdate;

	private final TextView downloadSize;

	private final TextView downloadPre;

	private final ProgressBar downloadProgress;

	WifiDownloadListener(DownloadClickListener callback, Button btUpdate,
			TextView downloadSize, TextView downloadPre,
			ProgressBar downloadProgress) {
		this.callback = callback;
		this.btUpdate = btUpdate;
		this.downloadSize = downloadSize;
		this.downloadPre = downloadPre;
		this.downloadProgress = downloadProgress;
	}

	@Override
	public void onProgress(float progress, long size) {
		// Example: size 20,000,000 and progress 0.5 show the formatted 10,000,000 over the
		// formatted 20,000,000.
		downloadSize.setText(SettingActivity.formatCacheSize(((long) (size * progress)))
				+ "/"
				+ SettingActivity.formatCacheSize(size));
		// The cast truncates, so progress 0.427 gives 42 for both the label and the bar.
		downloadPre.setText((int) (progress * 100) + "%");
		downloadProgress.setProgress((int) (progress * 100));
	}

	@Override
	public void onSuccess(File file) {
		btUpdate.setVisibility(View.VISIBLE);
		// Reaches the SettingActivity through DownloadClickListener and then VersionCheckCallback.
		callback.callback.activity.deleteCacheFile(file);
	}

	@Override
	public void onFailure(String msg) {
		btUpdate.setVisibility(View.VISIBLE);
		ToastUtils.showShortToast(callback.callback.activity, msg);
	}
}
