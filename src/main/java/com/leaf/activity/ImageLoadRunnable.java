/*
 * Background loader for the publish grid. It decodes each selected path not yet loaded, adds the
 * bitmap to the shared list, saves a copy under its file name, and signals the adapter's handler
 * so the grid refreshes.
 */
package com.leaf.activity;

import android.graphics.Bitmap;
import android.os.Message;

import com.example.testpic.ImageFileUtils;
import com.example.testpic.PictureSelection;

import java.io.IOException;

class ImageLoadRunnable implements Runnable {
    final PublishGridAdapter adapter;

    ImageLoadRunnable(PublishGridAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {

        // loadedCount indexes the next path to load. Each pass either advances it or removes a
        // path, so the loop ends.
        while (PictureSelection.loadedCount != PictureSelection.selectedPaths.size()) {
            boolean stored = false;
            try {
                String path = PictureSelection.selectedPaths.get(PictureSelection.loadedCount);
                Bitmap bm = PictureSelection.loadBitmap(path);
                PictureSelection.bitmaps.add(bm);
                stored = true;
                // Example: /a/b/photo.png gives start 5 and end 10, so the name is photo. With no
                // dot after the last slash, the name runs to the end of the path.
                int start = path.lastIndexOf("/") + 1;
                int end = path.lastIndexOf(".");
                String filename = path.substring(start, end < start ? path.length() : end);
                ImageFileUtils.saveBitmap(bm, "" + filename);
                PictureSelection.loadedCount++;
                Message message = new Message();
                message.what = 1;
                adapter.handler.sendMessage(message);
            } catch (IOException e) {
                e.printStackTrace();
                // If the bitmap was already added, the index moves past it so bitmaps and paths
                // stay aligned. Otherwise the unreadable path is dropped.
                if (stored) {
                    PictureSelection.loadedCount++;
                } else {
                    PictureSelection.selectedPaths.remove(PictureSelection.loadedCount);
                }
            }
        }
        // A final message refreshes the grid even when nothing needed loading.
        Message message = new Message();
        message.what = 1;
        adapter.handler.sendMessage(message);
    }
}
