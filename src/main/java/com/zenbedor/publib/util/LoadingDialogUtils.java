package com.zenbedor.publib.util;

/** 即 LoadingUtils */
public class LoadingDialogUtils extends LoadingUtils {
}
