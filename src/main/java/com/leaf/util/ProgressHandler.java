/*
 * Applies progress messages from DownloadPanel.refreshProgress to the panel's views on the
 * handler's thread. For an active task it hides the action button and shows the bar and texts. A
 * negative total gives an indeterminate bar; otherwise arg1 and arg2 fill the bar, the percent and
 * the size text. A failed task shows a toast.
 */
package com.leaf.util;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.os.Handler;
import android.os.Message;
import android.view.View;

@SuppressLint("HandlerLeak")
class ProgressHandler extends Handler {

	DownloadPanel panel;

	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 0:
			int status = (Integer)msg.obj;
			if (DownloadPanel.isActiveStatus(status)) {
				panel.actionButton.setVisibility(View.GONE);
				panel.progressBar.setVisibility(View.VISIBLE);
				panel.progressBar.setMax(0);
				panel.progressBar.setProgress(0);
				panel.sizeText.setVisibility(View.VISIBLE);
				panel.percentText.setVisibility(View.VISIBLE);
				// Example: arg1 524288 and arg2 1048576 show 50% and "512K/1M".
				if (msg.arg2 < 0) {
					panel.progressBar.setIndeterminate(true);
					panel.percentText.setText("0%");
					panel.sizeText.setText("0M/0M");
				} else {
					panel.progressBar.setIndeterminate(false);
					panel.progressBar.setMax(msg.arg2);
					panel.progressBar.setProgress(msg.arg1);
					panel.percentText.setText(DownloadPanel.formatPercent(msg.arg1, msg.arg2));
					panel.sizeText.setText(new StringBuilder(DownloadPanel.formatSize(msg.arg1))
							.append("/").append(DownloadPanel.formatSize(msg.arg2)));
				}
			} else {
				if (status == DownloadManager.STATUS_FAILED) {
					ToastUtils.showShortToast(panel.context, "下载失败");
				}
			}
		}
	}
}
