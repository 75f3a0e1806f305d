package com.zenbedor.publib.utils;

/** 即 com.zenbedor.publib.util.LoadingUtils */
public class LoadingUtils extends com.zenbedor.publib.util.LoadingUtils {
}
