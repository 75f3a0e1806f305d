/*
 * Starts an asynchronous GET of url, saves the body as destFileName in destDir, and reports
 * progress and outcome to the DownloadCallback.
 */
package com.zenbedor.publib.net;

import com.zhy.http.okhttp.OkHttpUtils;

public class FileDownloader {

    public static void download(String url, String destDir, String destFileName, DownloadCallback callback) {
        OkHttpUtils.get()
                .url(url)
                .build()
                .execute(new FileResponseCallback(destDir, destFileName, callback));
    }
}
