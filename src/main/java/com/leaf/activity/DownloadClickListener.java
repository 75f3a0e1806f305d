/*
 * Handles the update button in the version popup. It checks the network type, builds a unique file
 * name in the external storage apk folder and starts the download through FileDownloader. With
 * type -1 it only shows a toast. With type 2 or 3 it warns that the file is large and then
 * downloads with WifiDownloadListener; any other type uses DownloadListener. The button is hidden
 * while a download runs, and both listeners show it again when the download ends.
 */
package com.leaf.activity;

import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.leaf.util.ToastUtils;
import com.zenbedor.publib.net.FileDownloader;
import com.xm.agt.temp.NetworkHelper;

import java.io.File;

class DownloadClickListener implements android.view.View.OnClickListener {

	final VersionCheckCallback callback;

	private final String url;

	private final Button btUpdate;

	private final TextView downloadSize;

	private final TextView downloadPre;

	private final ProgressBar downloadProgress;

	private final String version;

	DownloadClickListener(VersionCheckCallback callback, String version,
			Button btUpdate, String url, TextView downloadSize,
			TextView downloadPre, ProgressBar downloadProgress) {
		this.callback = callback;
		this.version = version;
		this.btUpdate = btUpdate;
		this.url = url;
		this.downloadSize = downloadSize;
		this.downloadPre = downloadPre;
		this.downloadProgress = downloadProgress;
	}

	@Override
	public void onClick(View v) {
		NetworkHelper nettype = new NetworkHelper(callback.activity);
		int intNet = nettype.getNetworkType(callback.activity);
		// Files go under Creditmate/apk on the external storage root.
		String filePath = Environment.getExternalStorageDirectory()
				.getAbsolutePath() + File.separator + "/Creditmate/apk";
		// Example: version 2.1 at 1234567890123 ms gives creditmate2.1_1234567890123.apk.
		String fileName = "creditmate" + version + "_"
				+ System.currentTimeMillis() + ".apk";// 版本后面添加时间戳，防止重名

		// Type -1 stops here with a toast, so no download starts and the UI does not change.
		if (intNet == -1) {
			ToastUtils.showShortToast(callback.activity, "没有连接到网络");
			return;
		} else if (intNet == 2 || intNet == 3) {
			// Types 2 and 3 still download; the toast only advises switching to WLAN.
			ToastUtils.showShortToast(callback.activity, "文件过大，建议连接WLAN下载");
	     	
			/*
			 * 下载安装包
			 */
			btUpdate.setVisibility(View.GONE);
			// Hiding the button first stops a second tap from starting a parallel download; the
			// listener makes it visible again on success or failure.
			FileDownloader.download(url, filePath, fileName,
					new WifiDownloadListener(this, btUpdate, downloadSize,
							downloadPre, downloadProgress));
		} else {
			btUpdate.setVisibility(View.GONE);
			FileDownloader.download(url, filePath, fileName,
					new DownloadListener(this, btUpdate, downloadSize,
							downloadPre, downloadProgress));
		}
	}

}
