/*
 * Reads the system ANDROID_ID as the device identifier; getDeviceToken returns that same value.
 */
package com.zenbedor.publib.util;

import android.content.Context;
import android.provider.Settings;

/**
 * 设备唯一标识 (ANDROID_ID), 作为 deviceId / devId / deviceToken 上传
 */
public class DeviceUtils {

	public static String getDeviceId(Context context) {
		// CreditFlow.setCoordinates stores this as deviceNo.
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	public static String getDeviceToken(Context context) {
		return getDeviceId(context);
	}
}
