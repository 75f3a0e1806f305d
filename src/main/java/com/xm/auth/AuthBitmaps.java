/*
 * Process-wide static slots for captured images, shared between the auth activities and the upload
 * callbacks.
 */
package com.xm.auth;

import android.graphics.Bitmap;

class AuthBitmaps {
  public static Bitmap backBitmap;
  public static Bitmap bankBitmap;
  public static Bitmap frontBitmap;
  public static Bitmap headBitmap;
}
