package com.dorrafen.log;

import android.util.Log;

/**
 * Stand-in for the payment SDK "superpayment" (a billing service, not served by any package): its logger.
 */
public class Logger {

	public static void debug(String tag, String message) {
		Log.d(tag, message);
	}
}
