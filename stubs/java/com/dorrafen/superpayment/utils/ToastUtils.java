package com.dorrafen.superpayment.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Stand-in for the payment SDK "superpayment" (a billing service, not served by any package): its toast.
 */
public class ToastUtils {

	public static void show(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}
}
