package com.zenbedor.publib.util;

import com.google.gson.Gson;

/**
 * JSON 转对象 (Gson): fromJson = parse = toBean = parseObject
 */
public class JsonUtils {

	public static <T> T fromJson(String json, Class<T> type) {
		return new Gson().fromJson(json, type);
	}

	public static <T> T parse(String json, Class<T> type) {
		return fromJson(json, type);
	}

	public static <T> T toBean(String json, Class<T> type) {
		return fromJson(json, type);
	}

	public static <T> T parseObject(String json, Class<T> type) {
		return fromJson(json, type);
	}
}
