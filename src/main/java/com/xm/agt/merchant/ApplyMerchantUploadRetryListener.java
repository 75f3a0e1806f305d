/*
 * On an upload reply, passes a non-null id with this listener's slot index and bitmap to the
 * activity's setPhotoBitmap. A null id skips that call and shows a toast instead.
 */
package com.xm.agt.merchant;

import android.graphics.Bitmap;

import com.zenbedor.publib.util.ToastHelper;
import com.xm.agt.temp.ObjIdListener;

class ApplyMerchantUploadRetryListener implements ObjIdListener {

    final ApplyMerchantStep2 activity;
    private final int index;
    private final Bitmap bitmap;

    ApplyMerchantUploadRetryListener(ApplyMerchantStep2 activity, int index, Bitmap bitmap) {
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
