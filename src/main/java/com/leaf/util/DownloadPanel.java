/*
 * Shows a DownloadManager task's progress and installs the APK when the task finishes.
 * refreshProgress queries DownloadQuery for bytes done, total and status and posts them to
 * ProgressHandler, which updates the bar and texts on its own thread. DownloadObserver calls
 * refreshProgress on table changes, and DownloadCompleteReceiver calls it on completion.
 * formatSize and formatPercent build the texts.
 */
package com.leaf.util;

import android.app.DownloadManager;
import android.content.Context;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenbedor.publib.util.DialogHelper;

import java.io.File;
import java.text.DecimalFormat;

/*** 下载面板，动态展示下载整个过程的进度，下载成功后自动安装 */
public class DownloadPanel {

	private static final DecimalFormat format = new DecimalFormat("0.##");

	ProgressBar progressBar;

	TextView sizeText;

	TextView percentText;

	Button actionButton;

	long downloadId;

	Context context;

	DownloadQuery downloadQuery;

	private File apkFile;

	private ProgressHandler handler;

	private DownloadObserver observer;

	private DownloadCompleteReceiver receiver;

	/*** 下载任务是否激活*/
	public static boolean isActiveStatus(int status) {
		// Running, paused and pending count as active; successful and failed do not.
		return status == DownloadManager.STATUS_RUNNING
				|| status == DownloadManager.STATUS_PAUSED
				|| status == DownloadManager.STATUS_PENDING;
	}

	/*** 格式化大小 */
	static CharSequence formatSize(long size) {
		String value = null;
		// Uses 1024-based steps with up to two decimals: 1572864 gives "1.5M", 2048 gives "2K",
		// 500 gives "500B", and zero or a negative size gives "0M".
		if (size <= 0) {
			value = "0M";
		} else if (size >= 1024 * 1024) {
			value = new StringBuilder(16).append(format.format(size / 1048576d))
					.append("M").toString();
		} else if (size >= 1024) {
			value = new StringBuilder(16).append(format.format(size / 1024d))
					.append("K").toString();
		} else {
			value = new StringBuilder(14).append(size).append("B").toString();
		}
		return value;
	}

	/*** 格式化百分比 */
	static String formatPercent(long progress, long total) {
		int percent = 0;
		if (progress > 0 && total > 0) {
			// Progress above total is capped at 100; otherwise the fraction is truncated, so 999
			// of 1000 shows 99%, and a non-positive value shows 0%.
			percent = progress > total ? 100 : (int)((double)progress / total * 100);
		}
		StringBuilder s = new StringBuilder(16).append(percent).append("%");
		return s.toString();
	}

	final void installApk() {
		// A missing file is reported with the failure toast instead of an install.
		if (apkFile.exists()) {
			DialogHelper.installApk(context, apkFile);
		} else {
			ToastUtils.showShortToast(context, "下载失败");
		}
	}

	public void refreshProgress() {
		// Sent as arg1 = bytes so far, arg2 = total and obj = status boxed to Integer; when no row
		// matches, the sizes are -1 and the status is 0.
		int[] progress = downloadQuery.getProgress(downloadId);
		handler.sendMessage(handler.obtainMessage(0, progress[0], progress[1],
				progress[2]));
	}

	public void registerObserver() {
		// Does nothing once observer is null, including after unregisterObserver; otherwise it
		// watches the downloads Uri and its descendants and refreshes once at once so the view is
		// current before the first change.
		if (observer != null) {
			context.getContentResolver().registerContentObserver(
					DownloadQuery.downloadsUri, true, observer);
			refreshProgress();
		}
	}

	public void unregisterObserver() {
		if (observer != null) {
			context.getContentResolver().unregisterContentObserver(observer);
			// Clearing the field makes repeated calls do nothing and stops registerObserver from
			// registering again.
			observer = null;
		}
	}

	public void unregisterReceiver() {
		if (receiver != null) {
			context.unregisterReceiver(receiver);
		}
	}


}
