/*
 * Handles the reply for one of several image uploads started together. Each returned objId is
 * collected, and when the count matches the selected bitmaps the ids are joined into the
 * activity's contentBuilder and the send continues through pictureHelper.
 */
package com.leaf.activity;

import com.example.testpic.PictureSelection;
import com.leaf.util.ResultCallback;
import com.leaf.util.ToastUtils;
import com.zenbedor.publib.util.LoadingUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class ImageUploadCallback implements ResultCallback {
    final SendYuanQaunActivity activity;

    private final String imageData;

    ImageUploadCallback(SendYuanQaunActivity activity, String data) {
        this.activity = activity;
        this.imageData = data;
    }

    @Override
    public void initParams(Map<String, Object> headers, Map<String, Object> body) {
        body.put("data",imageData);
        body.put("type",".jpg");
    }

    @Override
    public void onSuccess(JSONObject result) {
        try {
            String imagePath = result.getString("objId");
            activity.imagePaths.add(imagePath);
            // Only the reply that fills the last slot builds the list, and the ids are joined in
            // the order their replies arrived.
            if (activity.imagePaths.size() == PictureSelection.bitmaps.size()) {
                for (int i = 0; i < activity.imagePaths.size(); i++) {
                    if (i != activity.paths.size() - 1) {
                        activity.contentBuilder.append(activity.imagePaths.get(i)).append(",");
                    } else {
                        activity.contentBuilder.append(activity.imagePaths.get(i));
                    }
                }
                // Message 1 to pictureHelper carries on with the send once every upload has
                // replied.
                activity.pictureHelper.sendEmptyMessage(1);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // A reply without objId stops the send: loading is hidden and the button is enabled
            // again. Ids already collected stay in imagePaths.
            LoadingUtils.dismissLoading();
            activity.sendButton.setClickable(true);
        }
    }

    @Override
    public void onFailure(String errorString) {
        ToastUtils.showShortToast(errorString);
        LoadingUtils.dismissLoading();
        activity.sendButton.setClickable(true);
    }
}
