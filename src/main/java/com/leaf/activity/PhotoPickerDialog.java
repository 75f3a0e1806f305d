/*
 * Avatar source popup for the personal information screen. Picking from the gallery starts request
 * code 2; taking a photo starts the camera with request code 1 and writes to a fixed file in a
 * temp folder on external storage.
 */
package com.leaf.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import com.leaf.util.ToastUtils;
import com.leaf.view.ActionPopupWindow;

import java.io.File;

class PhotoPickerDialog extends ActionPopupWindow {
    final Personal_Information_Activity activity;

    PhotoPickerDialog(Personal_Information_Activity activity, Context context, View view, String title) {
        super(context, view, title);
        this.activity = activity;
    }

    @Override
    public void onPhotoSelected() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        activity.startActivityForResult(intent, 2);
    }

    @Override
    public void onCameraSelected() {
        // The camera needs mounted external storage for its output file; without it, only a long
        // toast is shown.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File file = new File(Environment.getExternalStorageDirectory() + "/temp");
            if (!file.exists()) {
                file.mkdirs();
            }
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            // The same file name is used for every capture, so each new photo overwrites the last.
            Uri uri = Uri.fromFile(new File(file, "temp1111"));
            // The extras are given as raw key strings; output tells the camera app where to write
            // the image.
            intent.putExtra("orientation", 0);
            intent.putExtra("output", uri);
            activity.startActivityForResult(intent, 1);
        } else {
            ToastUtils.showLongToast("\u6CA1\u6709\u68C0\u6D4B\u5230\u5B58\u50A8\u5361\uFF0C\u8BF7\u5148\u62CD\u7167\u518D\u4E0A\u4F20\u4FE1\u606F");
        }
    }
}
