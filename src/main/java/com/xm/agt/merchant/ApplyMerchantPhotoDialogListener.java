/*
 * Handles the photo source menu on the second application step. A gallery pick is started with
 * requestCode and a camera capture with cameraRequestCode, so the activity's result handling can
 * tell the two apart.
 */
package com.xm.agt.merchant;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.zenbedor.publib.datepicker.IconMenuCallback;
import com.zenbedor.publib.util.ToastHelper;

import java.io.File;

class ApplyMerchantPhotoDialogListener implements IconMenuCallback {

    final ApplyMerchantStep2 activity;
    private final int requestCode;
    private final int cameraRequestCode;

    ApplyMerchantPhotoDialogListener(ApplyMerchantStep2 activity, int requestCode, int cameraRequestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.cameraRequestCode = cameraRequestCode;
    }

    @Override
    public void sure(String content, int tag) {
        // Menu texts other than these two labels are ignored.
        if (content.equals("图库")) {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            activity.startActivityForResult(intent, requestCode);
        }
        if (content.equals("相机")) {
            // The camera path needs mounted external storage; otherwise only a toast is shown and
            // no activity starts.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                File file = new File(Environment.getExternalStorageDirectory() + "/temp");//创建一个临时目录，用于放拍照成功后的照片的存放
                if (!file.exists()) {//判断这个临时目录是否存在
                    file.mkdirs();//不存在则创建这个目录
                }
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);//使用android自带的系统相机组件拍照
                // The capture is written to this one fixed file rather than returned in the result
                // intent, so each new photo replaces the file from the previous one.
                Uri photoUri = Uri.fromFile(new File(file, "temp1111"));//将拍摄的照片保存在所创建的临时目录中
                intent.putExtra("orientation", 0);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);//传递照片保存的位置
                activity.startActivityForResult(intent, cameraRequestCode);
            } else {
                ToastHelper.showLong(activity.getApplication(), "没有检测到存储卡，请先拍照再上传信息");
            }
        }
    }
}
