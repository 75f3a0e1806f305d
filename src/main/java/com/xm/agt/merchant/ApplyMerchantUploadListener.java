/*
 * Receives the id returned for an uploaded photo. When present, the id goes with this listener's
 * slot index and bitmap to the activity; a null id only shows a toast asking for a new upload.
 */
package com.xm.agt.merchant;

import android.graphics.Bitmap;

import com.zenbedor.publib.util.ToastHelper;
import com.xm.agt.temp.ObjIdListener;

class ApplyMerchantUploadListener implements ObjIdListener {

    final ApplyMerchantStep2 activity;
    private final int index;
    private final Bitmap bitmap;

    ApplyMerchantUploadListener(ApplyMerchantStep2 activity, int index, Bitmap bitmap) {
        this.activity = activity;
        this.index = index;
        this.bitmap = bitmap;
    }

    @Override
    public void onObjIdReceived(String objId) {
        if (objId != null) {
            activity.setPhotoBitmap(objId, index, bitmap);
        } else {
            ToastHelper.show(activity, "图片上传返回docId为空，请重新上传！");
        }
    }
}
