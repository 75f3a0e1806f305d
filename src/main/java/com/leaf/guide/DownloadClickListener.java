/*
 * Click handler for the update button in the version popup: it checks the network type, hides the
 * button and starts downloading the new package into an apk folder on external storage, with a
 * listener that updates the popup's size, percent and progress views and installs the file when
 * done.
 */
package com.leaf.guide;

import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.leaf.util.ToastUtils;
import com.zenbedor.publib.net.FileDownloader;
import com.xm.agt.temp.NetworkHelper;

import java.io.File;

class DownloadClickListener implements View.OnClickListener {

	final VersionCheckCallback versionCallback;
	private final String latestVersion;
	private final Button downloadButton;
	private final String downloadUrl;
	private final TextView sizeText;
	private final TextView percentText;
	private final ProgressBar progressBar;

	DownloadClickListener(VersionCheckCallback versionCallback, String latestVersion, Button yesButton,
			String downloadUrl, TextView sizeText, TextView percentText, ProgressBar progressBar) {
		this.versionCallback = versionCallback;
		this.latestVersion = latestVersion;
		this.downloadButton = yesButton;
		this.downloadUrl = downloadUrl;
		this.sizeText = sizeText;
		this.percentText = percentText;
		this.progressBar = progressBar;
	}

	@Override
	public void onClick(View v) {
		int type = new NetworkHelper(versionCallback.activity).getNetworkType(versionCallback.activity);
		// Path and name are built before the network check; the millisecond timestamp makes each
		// filename distinct, e.g. version 2.1 at time 1000 gives creditmate2.1_1000.apk.
		final String path = Environment.getExternalStorageDirectory().getAbsolutePath()
				+ File.separator + "/Creditmate/apk";
		final String filename = "creditmate" + latestVersion + "_"
				+ System.currentTimeMillis() + ".apk";
		// Type -1 stops here with a no-network toast; types 2 and 3 also get a toast suggesting
		// WLAN but still download.
		if (type == -1) {
			ToastUtils.showShortToast(versionCallback.activity, "没有连接到网络");
			return;
		} else if (type == 2 || type == 3) {
			ToastUtils.showShortToast(versionCallback.activity, "文件过大，建议连接WLAN下载");
			downloadButton.setVisibility(View.GONE);
			FileDownloader.download(downloadUrl, path, filename,
					new DownloadProgressListener(this, downloadButton, sizeText, percentText,
									progressBar));
		} else {
			downloadButton.setVisibility(View.GONE);
			FileDownloader.download(downloadUrl,
							path, filename,
							new DownloadProgressTextListener(this,  downloadButton, sizeText, percentText,
									progressBar));
		}
	}
}
