/*
 * Writes the bitmap as a quality-90 JPEG into IDCardBackActivity's imageFile, then posts it as
 * multipart field FaceIMG to the back-side ID card OCR endpoint built from ImageProcessor.ocrHost
 * and ImageProcessor.message. The reply goes to an IDCardBackCallback holding callbackBitmap, a
 * second bitmap, since the one compressed here is recycled first.
 */
package com.zenbedor.opencv.card;

import android.graphics.Bitmap;

import com.zenbedor.opencv.face.ImageProcessor;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;

/** 身份证反面上传任务，用于压缩和上传身份证反面图像 */
class IDCardBackUploadTask implements Runnable {
    final IDCardBackActivity activity;
    private final Bitmap bitmap;
    private final Bitmap callbackBitmap;

    IDCardBackUploadTask(IDCardBackActivity activity, Bitmap bitmap, Bitmap callbackBitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
        this.callbackBitmap = callbackBitmap;
    }

    @Override
    public void run() {
        try {
            BufferedOutputStream stream = new BufferedOutputStream(new FileOutputStream(this.activity.imageFile));
            try {
                this.bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
                stream.flush();
            } finally {
                stream.close();
            }
            // After this the bitmap's pixels are freed and it cannot be used again.
            this.bitmap.recycle();
            
            String url = "http://" + ImageProcessor.ocrHost + "/KS/FaceAPI/api.php?api_type=id_card_ocr&side=back" 
                    + ImageProcessor.message;
            OkHttpUtils.post()
                    .url(url)
                    .addFile("FaceIMG", "xm_img_temp.jpg", this.activity.imageFile)
                    .build()
                    .execute(new IDCardBackCallback(this, this.callbackBitmap));
        } catch (Exception e) {
            // 与上传失败一样: 记一次失败, 再取下一帧
            new IDCardBackCallback(this, this.callbackBitmap).onError(null, e, 0);
        }
    }
}
