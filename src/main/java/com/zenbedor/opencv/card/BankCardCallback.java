/*
 * Turns the reply to one bank card upload into either a finished BankInfoActivity or another try.
 * handleResult strips CR and LF and accepts the reply only if it contains the success marker text,
 * returning the cleaned text as the "data" extra with RESULT_OK. A transport error or any other
 * reply adds one to the activity's failCount, which is kept across uploads. Every path gives the
 * stored bitmap to ImageHolder and sets detectRequested.
 */
package com.zenbedor.opencv.card;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.zenbedor.opencv.face.ImageHolder;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/** 银行卡识别结果回调 */
class BankCardCallback extends StringCallback {
    final BankCardUploadTask uploadTask;
    private final Bitmap bitmap;

    BankCardCallback(BankCardUploadTask uploadTask, Bitmap bitmap) {
        this.uploadTask = uploadTask;
        this.bitmap = bitmap;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        ImageHolder.setBitmap(this.bitmap);
        this.uploadTask.activity.detectRequested = true;
        this.uploadTask.activity.failCount++;
        
        // Example: failCount goes 0 to 1 to 2 on two errors; the third reaches 3, returns code 11,
        // resets to 0 and finishes.
        if (this.uploadTask.activity.failCount >= 3) {
            this.uploadTask.activity.setResult(11);
            this.uploadTask.activity.failCount = 0;
            this.uploadTask.activity.finish();
        }
    }

    @Override
    public void onResponse(String response, int id) {
        handleResult(response, id);
    }

    public void handleResult(String response, int id) {
        ImageHolder.setBitmap(this.bitmap);
        
        try {
            String cleanedResponse = response.replaceAll("[\r\n]", "");
            
            if (cleanedResponse.contains("识别成功")) {
                Intent intent = new Intent();
                intent.putExtra("data", cleanedResponse);
                this.uploadTask.activity.setResult(Activity.RESULT_OK, intent);
                this.uploadTask.activity.finish();
            } else {
                this.uploadTask.activity.failCount++;
                
                if (this.uploadTask.activity.failCount >= 3) {
                    this.uploadTask.activity.setResult(11);
                    this.uploadTask.activity.failCount = 0;
                    this.uploadTask.activity.finish();
                }
            }
        } catch (Exception e) {
            // 忽略异常
        }
        
        // Placed after the try, so it is still set when handling the reply throws.
        this.uploadTask.activity.detectRequested = true;
    }
}
