package com.zenbedor.publib.util;

import java.security.MessageDigest;

/**
 * 密码加密: 登录、注册、找回/修改密码、交易密码、手势密码都用同一算法,
 * 即 UTF-8 字节的 MD5, 32 位小写十六进制
 */
public class EncryptUtils {

	public static String encrypt(String password) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(password.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			// MD5 与 UTF-8 在每个 Java 平台上都有
			throw new IllegalStateException(e);
		}
	}
}
