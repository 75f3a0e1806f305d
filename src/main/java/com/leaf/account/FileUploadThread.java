/*
 * Runs activity.downloadFile for one file name and target File on a separate thread; any exception
 * is only printed, so the caller gets no failure signal.
 */
package com.leaf.account;

import java.io.File;

class FileUploadThread extends Thread {
	private final String fileName;
	final AccountDetailActivity activity;
	private final File file;

	FileUploadThread(AccountDetailActivity activity, String fileName, File file){
		this.activity = activity;
		this.fileName =fileName;
		this.file =file;
	}
	@Override
	public void run() {
		try {
			activity.downloadFile(fileName, file);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
