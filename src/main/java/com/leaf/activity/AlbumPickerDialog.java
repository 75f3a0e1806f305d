/*
 * Photo source popup for the publish grid: choosing the album opens the picture browsing screen,
 * and choosing the camera calls openCamera. Both choices act on the SendYuanQaunActivity reached
 * through the click listener that built it.
 */
package com.leaf.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.example.testpic.TestPicActivity;
import com.leaf.view.ActionPopupWindow;

class AlbumPickerDialog extends ActionPopupWindow {
    final PhotoGridItemClickListener listener;

    AlbumPickerDialog(PhotoGridItemClickListener listener, Context context, View view, String title) {
        super(context, view, title);
        this.listener = listener;
    }

    @Override
    public void onPhotoSelected() {
        // A plain start is used, so no result comes back to this popup.
        Intent intent = new Intent(listener.activity, TestPicActivity.class);
        listener.activity.startActivity(intent);
    }

    @Override
    public void onCameraSelected() {
        listener.activity.openCamera();
    }
}
