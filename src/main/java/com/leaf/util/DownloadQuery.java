/*
 * Reads a DownloadManager task's status and progress by id from the download service, obtained
 * through the application context. Each query opens a cursor filtered by the id, reads the first
 * row and closes the cursor in a finally block, even when reading throws. Values that cannot be
 * read come back as -1 placeholders.
 */
package com.leaf.util;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.leaf.myleaffinance.MyApplication;

import java.lang.reflect.Method;

/*** 从 downloadManager 中查询下载任务的状态信息 */
public class DownloadQuery {

	/**
	 * Content Uri of the downloads provider table that DownloadPanel watches for changes.
	 */
	public static final Uri downloadsUri = Uri
			.parse("content://downloads/my_downloads");

	private static boolean pauseResumeSupported = false;

	private static boolean resumeSupported = false;

	private static Method pauseMethod = null;

	private static Method resumeMethod = null;

	private DownloadManager downloadManager = (DownloadManager) MyApplication.appContext
			.getSystemService(Context.DOWNLOAD_SERVICE);

	/**
	 * Returns -1 when the query yields no cursor or no row, for example for an unknown id.
	 */
	private int queryInt(long downloadId, String columnName) {
		DownloadManager.Query query = new DownloadManager.Query()
				.setFilterById(downloadId);
		int value = -1;
		Cursor cursor = null;
		try {
			cursor = downloadManager.query(query);
			if (cursor != null && cursor.moveToFirst()) {
				value = cursor.getInt(cursor.getColumnIndex(columnName));
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return value;
	}

	/** 获取任务的状态*/
	public int getStatus(long downloadId) {
		return queryInt(downloadId, DownloadManager.COLUMN_STATUS);
	}

	/** 获取任务的下载进度*/
	public int[] getProgress(long downloadId) {

		// Slot 0 holds bytes downloaded, slot 1 total bytes and slot 2 status. Sizes start at -1
		// and status at 0 when no row matches. The total is also -1 while the size is unknown,
		// which ProgressHandler shows as an indeterminate bar.
		int progress[] = new int[3];
		progress[0] = -1;
		progress[1] = -1;

		DownloadManager.Query query = new DownloadManager.Query()
				.setFilterById(downloadId);

		Cursor cursor = null;
		try {
			cursor = downloadManager.query(query);
			if (cursor != null && cursor.moveToFirst()) {
				// Byte counts are read as int, so they stay within Integer.MAX_VALUE, about 2 GiB.
				progress[0] = cursor
						.getInt(cursor
								.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
				progress[1] = cursor
						.getInt(cursor
								.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
				progress[2] = cursor.getInt(cursor
						.getColumnIndex(DownloadManager.COLUMN_STATUS));
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return progress;
	}

}
