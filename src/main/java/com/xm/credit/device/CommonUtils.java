/*
 * Formats millisecond times as 14-digit local timestamps, from year down to second, for credit
 * behaviour records.
 */
package com.xm.credit.device;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 授信记录用的时间格式 (yyyyMMddHHmmss)。图片解码和十六进制转换在 com.leaf.util.AppUtils
 */
public class CommonUtils {

	public static String formatTime(long time) {
		return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(time));
	}
}
