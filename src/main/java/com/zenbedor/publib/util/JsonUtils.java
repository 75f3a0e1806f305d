package com.zenbedor.publib.util;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * JSON 转对象 (Gson): fromJson = parse = toBean = parseObject。
 * 内容不是所需的 JSON 时返回 null (调用方判断 null)
 */
public class JsonUtils {

	public static <T> T fromJson(String json, Class<T> type) {
		try {
			return new Gson().fromJson(json, type);
		} catch (JsonParseException e) {
			return null;
		}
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
