package com.dorrafen.superpayment.utils;

import com.dorrafen.superpayment.model.UserInfo;

/**
 * Stand-in for the payment SDK "superpayment" (a billing service, not served by any package): card helpers.
 */
public class CardUtils {

	public static boolean isCardBound(UserInfo userInfo) {
		return userInfo.getBindCardCount() > 0;
	}
}
