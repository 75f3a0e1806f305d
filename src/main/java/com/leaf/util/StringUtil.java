package com.leaf.util;

import com.zenbedor.publib.util.RegexUtils;

/**
 * 字符串校验: 手机号, 登录密码
 */
public class StringUtil {

	/** 手机号规则, 与登录页相同 */
	public static final String PHONE_REGEX = "^1((3\\d)|(4[57])|(5[012356789])|(6\\d)|(7\\d)|(8\\d)|(9\\d))\\d{8}$";

	public static boolean isPhoneValid(String phone) {
		return RegexUtils.matches(phone, PHONE_REGEX);
	}

	/** 同时含有字母和数字 */
	public static boolean hasLetterAndDigit(String str) {
		return RegexUtils.containsMatch(str, "[a-zA-Z]") && RegexUtils.containsMatch(str, "\\d");
	}

	/** 登录密码: 8到20位, 含字母和数字, 与登录页相同 */
	public static boolean checkPassword(String pwd) {
		return RegexUtils.matches(pwd, "^(?![^a-zA-Z]+$)(?!\\D+$).{8,20}$");
	}
}
