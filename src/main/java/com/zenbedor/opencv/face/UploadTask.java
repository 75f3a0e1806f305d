/*
 * Runnable posted by FaceAnalyzer.uploadImage. When the handler runs it, it passes the fixed
 * analysis endpoint to DataHttpClient.post, along with a new UploadCallback that carries the
 * encoded image and the ResultCallback.
 */
package com.zenbedor.opencv.face;

import com.zenbedor.publib.net.DataHttpClient;

class UploadTask implements Runnable {
    final FaceAnalyzer analyzer;
    private final ResultCallback callback;
    private final String encodedImage;

    UploadTask(FaceAnalyzer faceAnalyzer, ResultCallback resultCallback, String encodedImage) {
        this.analyzer = faceAnalyzer;
        this.callback = resultCallback;
        this.encodedImage = encodedImage;
    }

    @Override
    public void run() {
        DataHttpClient.post("http://www.upload-service.example:8080/web/file/analysis/img", new UploadCallback(this, this.callback, this.encodedImage));
    }
}
