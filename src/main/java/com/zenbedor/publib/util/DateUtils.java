package com.zenbedor.publib.util;

/** 即 DateUtil */
public class DateUtils extends DateUtil {
}
