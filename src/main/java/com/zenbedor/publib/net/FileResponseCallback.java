/*
 * Adapts the library's file callback to DownloadCallback: the target directory and name go to the
 * superclass, which saves the body, while errors, progress and the finished file are forwarded
 * with the request id dropped.
 */
package com.zenbedor.publib.net;

import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

import okhttp3.Call;

class FileResponseCallback extends FileCallBack {

    private final DownloadCallback callback;

    FileResponseCallback(String destDir, String destFileName, DownloadCallback callback) {
        super(destDir, destFileName);
        this.callback = callback;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        callback.onFailure(e.getMessage());
    }

    @Override
    public void onResponse(File response, int id) {
        handleFile(response, id);
    }

    @Override
    public void inProgress(float progress, long total, int id) {
        callback.onProgress(progress, total);
    }

    public void handleFile(File destFile, int id) {
        callback.onSuccess(destFile);
    }
}
