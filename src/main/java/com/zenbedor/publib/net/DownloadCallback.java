/*
 * Receives download results: the saved file, progress with total, or a failure message.
 */
package com.zenbedor.publib.net;

import java.io.File;

public interface DownloadCallback {

    /** 下载成功回调 */
    void onSuccess(File destFile);

    void onProgress(float progress, long total);

    void onFailure(String msg);
}
