/*
 * Holds one Bitmap in a static field; getBitmap returns null until setBitmap stores one.
 */
package com.zenbedor.opencv.face;

import android.graphics.Bitmap;

public class ImageHolder {
    private static Bitmap bitmap;

    public static Bitmap getBitmap() {
        return bitmap;
    }

    public static void setBitmap(Bitmap bitmap) {
        ImageHolder.bitmap = bitmap;
    }
}
