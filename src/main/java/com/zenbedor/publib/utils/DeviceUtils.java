package com.zenbedor.publib.utils;

/** 即 com.zenbedor.publib.util.DeviceUtils */
public class DeviceUtils extends com.zenbedor.publib.util.DeviceUtils {
}
