/*
 * Preview dialog opened by a grid tap at the tapped index; it only adds a reference back to the
 * listener that created it.
 */
package com.leaf.view;

import android.content.Context;

import java.util.List;

class ImagePreviewPopup extends ImageViewerDialog {
    final GridImageClickListener owner;

    ImagePreviewPopup(GridImageClickListener owner, Context context, List images, int startIndex) {
        super(context, images, startIndex);
        this.owner = owner;
    }
}
