package com.zenbedor.publib.util;

/** 即 DateUtil */
public class TimeUtils extends DateUtil {
}
