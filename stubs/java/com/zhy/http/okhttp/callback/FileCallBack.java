/*
 * Stand-in for com.zhy.http.okhttp.callback.FileCallBack of okhttputils (not served by Maven
 * Central): writes the response body to destFileDir/destFileName, reporting progress (0..1) and the
 * total length on the main thread, and delivers the file.
 */
package com.zhy.http.okhttp.callback;

import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import okhttp3.Response;

public abstract class FileCallBack extends Callback<File> {

	private final String destFileDir;
	private final String destFileName;

	public FileCallBack(String destFileDir, String destFileName) {
		this.destFileDir = destFileDir;
		this.destFileName = destFileName;
	}

	@Override
	public File parseNetworkResponse(Response response, final int id) throws Exception {
		final long total = response.body().contentLength();
		File dir = new File(destFileDir);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		File file = new File(dir, destFileName);
		InputStream is = response.body().byteStream();
		FileOutputStream fos = new FileOutputStream(file);
		try {
			byte[] buf = new byte[8192];
			long sum = 0;
			int len;
			while ((len = is.read(buf)) != -1) {
				fos.write(buf, 0, len);
				sum += len;
				final float progress = total > 0 ? sum * 1.0f / total : 0;
				OkHttpUtils.runOnMain(new Runnable() {
					@Override
					public void run() {
						inProgress(progress, total, id);
					}
				});
			}
			fos.flush();
		} finally {
			fos.close();
			is.close();
		}
		return file;
	}
}
