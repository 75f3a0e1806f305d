package com.xm.credit.jobinfo;

import android.content.Context;
import android.view.View;

import com.xm.credit.popup.PhotoPickerPopup;

/**
 * Request codes 3 (gallery) and 4 (camera) mark the certificate photo in onActivityResult and must
 * stay distinct from 1, 2 and 17.
 */
class CertPhotoPickerDialog extends PhotoPickerPopup {
    final StudentMessageFragment outerFragment;
    CertPhotoPickerDialog(StudentMessageFragment fragment, Context context, View positionView, String hintText) {
        super(context, positionView, hintText);
        outerFragment = fragment;
    }

    @Override
    public void onPhotoClick() {
        outerFragment.pickImageFromGallery(3);
    }

    @Override
    public void onCameraClick() {
        outerFragment.captureImage(4);
    }
}
