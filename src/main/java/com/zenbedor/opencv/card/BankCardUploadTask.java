/*
 * Writes the bitmap as a quality-90 JPEG into the activity's imageFile, then posts that file as
 * multipart field FaceIMG to the bank card OCR endpoint built from ImageProcessor.ocrHost and
 * ImageProcessor.message. The reply goes to a BankCardCallback holding callbackBitmap, a second
 * bitmap, because the one compressed here is recycled before the request is sent.
 */
package com.zenbedor.opencv.card;

import android.graphics.Bitmap;

import com.zenbedor.opencv.face.ImageProcessor;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;

/** 银行卡上传任务，用于压缩和上传银行卡图像 */
class BankCardUploadTask implements Runnable {
    final BankInfoActivity activity;
    private final Bitmap bitmap;
    private final Bitmap callbackBitmap;

    BankCardUploadTask(BankInfoActivity activity, Bitmap bitmap, Bitmap callbackBitmap) {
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
            // After this the bitmap's pixels are freed and it cannot be drawn or compressed again.
            this.bitmap.recycle();
            
            String url = "http://" + ImageProcessor.ocrHost + "/KS/FaceAPI/api.php?api_type=bank_card_ocr" + ImageProcessor.message;
            OkHttpUtils.post()
                    .url(url)
                    .addFile("FaceIMG", "xm_img_temp.jpg", this.activity.imageFile)
                    .build()
                    .execute(new BankCardCallback(this, this.callbackBitmap));
        } catch (Exception e) {
            // 与上传失败一样: 记一次失败, 再取下一帧
            new BankCardCallback(this, this.callbackBitmap).onError(null, e, 0);
        }
    }
}
