/*
 * Receives the upload outcome: a document id, which may be empty, and whether the server reported
 * success.
 */
package com.zenbedor.opencv.face;

public interface ResultCallback {
    void onResult(String docId, boolean code);
}
