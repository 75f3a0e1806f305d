/*
 * matches needs the whole input to match; containsMatch accepts any matching part, compiling the
 * regex anew on each call.
 */
package com.zenbedor.publib.util;

import java.util.regex.Pattern;

/**
 * 正则校验: matches 整串匹配, containsMatch 含有匹配的部分
 */
public class RegexUtils {

	public static boolean matches(String input, String regex) {
		return Pattern.matches(regex, input);
	}

	public static boolean containsMatch(String input, String regex) {
		return Pattern.compile(regex).matcher(input).find();
	}
}
