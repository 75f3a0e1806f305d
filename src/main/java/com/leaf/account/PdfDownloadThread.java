/*
 * Runs the list activity's downloadFile for one URL and file on a separate thread, reaching the
 * activity through the click listener and its adapter. Any exception, such as a failed connection
 * or write, is only printed to the stack trace and ends the thread.
 */
package com.leaf.account;

import java.io.File;

class PdfDownloadThread extends Thread{

    final PdfDownloadClickListener owner;
    private final String url;
    private final File file;

    PdfDownloadThread(PdfDownloadClickListener pdfDownloadClickListener, String url,
                      File file) {
        this.owner = pdfDownloadClickListener;
        this.url = url;
        this.file = file;
    }

    @Override
    public void run() {
        try {
            owner.adapter.activity.downloadFile(
                    url, file);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
