/*
 * Starts a post from the send button. It disables the button and maps each selected path to the
 * name of its saved JPG file. With no pictures it sends the text alone; otherwise it uploads every
 * bitmap and the text post follows the last upload reply.
 */
package com.leaf.activity;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

import com.example.testpic.ImageFileUtils;
import com.example.testpic.PictureSelection;
import com.leaf.util.ToastUtils;
import com.zenbedor.publib.util.LoadingUtils;

import java.util.ArrayList;

class SendClickListener implements View.OnClickListener {
    final SendYuanQaunActivity activity;

    SendClickListener(SendYuanQaunActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Disabled first so repeated taps do not start a second send; the failure paths turn it
        // back on.
        activity.sendButton.setClickable(false);
        //把所有图片上传
        activity.paths = new ArrayList();
        for (int i = 0; i < PictureSelection.selectedPaths.size(); i++) {
            String path = PictureSelection.selectedPaths.get(i);
            int start = path.lastIndexOf("/") + 1;
            int end = path.lastIndexOf(".");
            // Same naming rule as the loader: /x/img.png becomes img and is stored as saveDir plus
            // img.JPG.
            String filename = path.substring(start, end < start ? path.length() : end);
            activity.paths.add(ImageFileUtils.saveDir + filename + ".JPG");
        }
        Log.e("图片大小：", activity.paths.size() + "");
        // Without pictures the text must not be blank. content can be null, so null is checked
        // before trim.
        if (activity.paths.size() == 0) {
            if (activity.content == null || activity.content.trim().isEmpty()) {
                ToastUtils.showShortToast("请输入你想说的...");
                activity.sendButton.setClickable(true);
            } else {
                LoadingUtils.showLoading(activity);
                activity.submitContent();
            }
        } else {
            // One upload per bitmap; ImageUploadCallback counts the replies before the text is
            // sent.
            for (Bitmap bitmap : PictureSelection.bitmaps) {
                activity.publish(activity.convertIconToString(bitmap));
            }
        }
    }
}
