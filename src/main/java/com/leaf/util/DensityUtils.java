/*
 * Converts dp to whole pixels, rounding to nearest: 3 dp at density 1.5 is 4.5, plus 0.5 gives 5.
 */
package com.leaf.util;

import android.content.Context;

/**
 * dp 与 px 换算
 */
public class DensityUtils {

	public static int dip2px(Context context, float dp) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dp * scale + 0.5f);
	}
}
