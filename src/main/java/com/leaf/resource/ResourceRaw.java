/*
 * Holds the zxing_beep raw resource id, copied from the application's R.raw.
 */
package com.leaf.resource;

public final class ResourceRaw {
	public static final int zxing_beep = com.yx.CreditMate.R.raw.zxing_beep;
}
