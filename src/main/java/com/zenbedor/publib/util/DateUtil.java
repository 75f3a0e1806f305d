/*
 * Formats dates for display: a minute-precision date-time from a millisecond value, and today's
 * date. Both use the China locale and the device's time zone, and the other methods are aliases.
 */
package com.zenbedor.publib.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期时间: formatTime (= format) 给列表的刷新时间, currentDate (= getCurrentDate = today) 给查询的起止日期
 */
public class DateUtil {

	public static String formatTime(long millis) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(millis));
	}

	public static String format(long millis) {
		return formatTime(millis);
	}

	/** 今天的日期, 如 2016-03-05 */
	public static String currentDate() {
		// Unlike CommonUtils.formatTime, which emits 14 digits without separators, this returns a
		// date with dashes.
		return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
	}

	public static String getCurrentDate() {
		return currentDate();
	}

	public static String today() {
		return currentDate();
	}
}
