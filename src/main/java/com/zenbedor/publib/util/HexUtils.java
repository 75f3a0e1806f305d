/*
 * Turns bytes into uppercase hex, two characters per byte, high nibble first; encode only
 * forwards.
 */
package com.zenbedor.publib.util;

/**
 * 字节转十六进制文本 (大写): bytesToHex = encode
 */
public class HexUtils {

	private static final char[] HEX = "0123456789ABCDEF".toCharArray();

	public static String bytesToHex(byte[] bytes) {
		char[] buf = new char[bytes.length * 2];
		for (int i = 0; i < bytes.length; i++) {
			// The mask drops sign-extended bits, so byte -1 gives "FF".
			buf[i * 2] = HEX[(bytes[i] >>> 4) & 0xf];
			buf[i * 2 + 1] = HEX[bytes[i] & 0xf];
		}
		return new String(buf);
	}

	public static String encode(byte[] bytes) {
		return bytesToHex(bytes);
	}
}
