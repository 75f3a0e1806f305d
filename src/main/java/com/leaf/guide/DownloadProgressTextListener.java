/*
 * Download callback that DownloadClickListener uses for every network type other than -1, 2 and 3;
 * it behaves exactly like DownloadProgressListener: progress updates the size text, percent text
 * and bar, and either outcome shows the button again before installing or toasting the error.
 */
package com.leaf.guide;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.leaf.util.ToastUtils;
import com.zenbedor.publib.net.DownloadCallback;

import java.io.File;

class DownloadProgressTextListener implements DownloadCallback {

	final DownloadClickListener downloadClick;
	private final Button installButton;
	private final TextView progressText;
	private final TextView percentText;
	private final ProgressBar progressBar;

	DownloadProgressTextListener(DownloadClickListener downloadClickListener,
			Button button2, TextView progressText,
			TextView percentText, ProgressBar progressBar) {
		this.downloadClick = downloadClickListener;
		this.installButton = button2;
		this.progressText = progressText;
		this.percentText = percentText;
		this.progressBar = progressBar;
	}

	@Override
	public void onProgress(float progress, long fileSize) {
		// The cast to long truncates; e.g. progress 0.25 of 4096 bytes gives 1024, shown as 1K/4K
		// and 25%.
		long progressForSize = (long) (fileSize * progress);
		progressText.setText(
				new StringBuilder()
						.append(SplashActivity.formatSize(progressForSize)).append("/")
						.append(SplashActivity.formatSize(fileSize)).toString());
		percentText.setText(new StringBuilder(	
				String.valueOf((int) (progress * 100))).append("%").toString());
		progressBar.setProgress((int) (progress * 100));
	}

	@Override
	public void onSuccess(File loadFile) {
		installButton.setVisibility(View.VISIBLE);
		downloadClick.versionCallback.activity.installApk(loadFile);
	}

	@Override
	public void onFailure(String msg) {
		// The error text comes straight from the download helper and is shown unchanged.
		installButton.setVisibility(View.VISIBLE);
		ToastUtils.showShortToast(downloadClick.versionCallback.activity, msg);
	}
}
