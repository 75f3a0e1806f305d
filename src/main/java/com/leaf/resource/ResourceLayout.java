/*
 * Holds the zxing_activity_capture layout id, copied from the application's R.layout.
 */
package com.leaf.resource;

/** Layout resource values. */
public final class ResourceLayout {
	 public static final int zxing_activity_capture = com.yx.CreditMate.R.layout.zxing_activity_capture;
	 
}
