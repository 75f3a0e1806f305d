package com.zenbedor.publib.utils;

/** 即 com.zenbedor.publib.util.StatusBarUtils */
public class StatusBarUtils extends com.zenbedor.publib.util.StatusBarUtils {
}
