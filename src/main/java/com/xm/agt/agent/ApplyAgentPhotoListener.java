/*
 * Starts getting an image for the second step from an icon menu. The label 图库 opens the media
 * picker with request code 2. The label 相机 launches the camera with request code 1 and has it save
 * the photo to a fixed file in a temp folder on external storage.
 */
package com.xm.agt.agent;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.zenbedor.publib.util.ToastHelper;
import com.zenbedor.publib.datepicker.IconMenuCallback;

import java.io.File;

class ApplyAgentPhotoListener implements IconMenuCallback {

    final ApplyAgentStep2 owner;

    ApplyAgentPhotoListener(ApplyAgentStep2 owner) {
        this.owner = owner;
    }

    @Override
    public void sure(String photo, int index) {
        // photo must not be null. Any label other than these two does nothing.
        if (photo.equals("图库")) {
            Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            owner.startActivityForResult(intent, 2);
        } else if (photo.equals("相机")) {
            // Without mounted external storage the camera is not started and a toast is shown
            // instead.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                File file = new File(Environment.getExternalStorageDirectory() + "/temp");//存放路径
                // Creates the temp folder on first use so the camera has a place to write.
                if (!file.exists()) {
                    file.mkdirs();
                }
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // Each capture writes to the same file name and replaces the earlier photo.
                Uri imageUri = Uri.fromFile(new File(file, "temp1111"));
                //指定调用相机拍照后照片的储存路径
                intent.putExtra("orientation", 0);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                owner.startActivityForResult(intent, 1);

            } else {
                ToastHelper.showLong(owner.getApplication(), "没有检测到存储卡，请先拍照再上传信息");
            }
        }

    }

}
