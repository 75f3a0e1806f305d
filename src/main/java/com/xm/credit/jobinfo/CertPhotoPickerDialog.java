/*
 * Popup for the certificate photo: it sends the gallery choice to the owning fragment with request
 * code 3 and the camera choice with code 4, and onActivityResult routes both codes to
 * iv_sx_certPho.
 */
package com.xm.credit.jobinfo;

import android.content.Context;
import android.view.View;

import com.leaf.view.ActionPopupWindow;

class CertPhotoPickerDialog extends ActionPopupWindow {
    final StudentMessageFragment outerFragment;
    CertPhotoPickerDialog(StudentMessageFragment fragment, Context context, View positionView, String hintText) {
        super(context, positionView, hintText);
        outerFragment = fragment;
    }

    @Override
    public void onPhotoSelected() {
        outerFragment.pickImageFromGallery(3);
    }

    @Override
    public void onCameraSelected() {
        outerFragment.captureImage(4);
    }
}
