/*
 * Popup for the group photo: it sends the gallery choice to the owning fragment with request code
 * 1 and the camera choice with code 2, and onActivityResult routes both codes to iv_sx_groPho.
 */
package com.xm.credit.jobinfo;

import android.content.Context;
import android.view.View;

import com.leaf.view.ActionPopupWindow;

class GroupPhotoPickerDialog extends ActionPopupWindow {
    final StudentMessageFragment outerFragment;
    GroupPhotoPickerDialog(StudentMessageFragment fragment, Context context, View positionView, String hintText) {
        super(context, positionView, hintText);
        outerFragment = fragment;
    }

    @Override
    public void onPhotoSelected() {
        outerFragment.pickImageFromGallery(1);
    }

    @Override
    public void onCameraSelected() {
        outerFragment.captureImage(2);
    }
}
