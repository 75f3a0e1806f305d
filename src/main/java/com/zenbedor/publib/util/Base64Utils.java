/*
 * Encodes bytes as Base64 with NO_WRAP, so the result is a single line without newlines; all three
 * methods return the same text.
 */
package com.zenbedor.publib.util;

import android.util.Base64;

/**
 * 字节转 Base64 文本 (不换行): encode = encodeForUpload = encodeForPrefs
 */
public class Base64Utils {

	public static String encode(byte[] bytes) {
		return Base64.encodeToString(bytes, Base64.NO_WRAP);
	}

	public static String encodeForUpload(byte[] bytes) {
		return encode(bytes);
	}

	public static String encodeForPrefs(byte[] bytes) {
		return encode(bytes);
	}
}
