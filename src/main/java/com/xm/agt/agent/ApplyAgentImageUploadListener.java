/*
 * Receives the object id returned after an image upload. When the id is non-null and non-empty, it
 * passes the id, together with the bitmap captured at construction, to the second step.
 */
package com.xm.agt.agent;

import android.graphics.Bitmap;

import com.xm.agt.temp.ObjIdListener;

//上传图片 响应
class ApplyAgentImageUploadListener implements ObjIdListener {

    final ApplyAgentStep2 owner;

    /**
     * Holds the bitmap this upload was started for.
     */
    private final Bitmap bitmap;

    ApplyAgentImageUploadListener(ApplyAgentStep2 owner, Bitmap bitmap) {
        this.owner = owner;
        this.bitmap = bitmap;
    }

    @Override
    public void onObjIdReceived(String objId) {

        if (objId != null && !objId.equals("")) {
            owner.onImagePicked(objId, bitmap);
        }
    }
}
