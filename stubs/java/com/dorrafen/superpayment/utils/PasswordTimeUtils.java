package com.dorrafen.superpayment.utils;

/**
 * Stand-in for the payment SDK "superpayment" (a billing service, not served by any package): when the pay password was last verified; a verification
 * holds for five minutes.
 */
public class PasswordTimeUtils {
	private static final long VALID_MILLIS = 5 * 60 * 1000;
	private static long verifyTime;

	public static void saveVerifyTime(long time) {
		verifyTime = time;
	}

	public static boolean isPasswordExpired(long now) {
		return now - verifyTime > VALID_MILLIS;
	}
}
