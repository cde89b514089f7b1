/*
 * Thin wrappers over fastjson that turn JSON text into objects, lists and maps, and objects back
 * into text. Every method except parseType treats null or empty input as null. They also catch
 * parse and write errors, log them through HttpConfig.logError and return null, so callers cannot
 * tell bad input from missing input.
 */
package com.brinotor.http.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * fastjson 解析与序列化工具。解析失败时返回 null,不抛异常(parseType 除外)。
 */
public class FastJsonTools {

	/**
	 * json 转对象
	 */
	public static <T> T parseObject(String json, Class<T> clazz) {
		if (json == null || json.length() == 0) {
			return null;
		}
		try {
			return JSON.parseObject(json, clazz);
		} catch (Exception e) {
			HttpConfig.logError("parseObject error:" + e.getMessage());
			return null;
		}
	}

	public static <T> T fromJson(String json, Class<T> clazz) {
		return parseObject(json, clazz);
	}

	/**
	 * 按泛型类型解析;解析出错时抛出 RuntimeException,由调用方处理
	 */
	@SuppressWarnings("unchecked")
	public static <T> T parseType(String json, Type type) {
		// There is no null check or catch here: null text, bad JSON or a type mismatch reaches the
		// caller. The cast is unchecked, so a wrong T fails only where the value is used.
		return (T) JSON.parseObject(json, type);
	}

	/**
	 * 同 parseType,但空串或解析出错时返回 null
	 */
	public static <T> T parseTypeOrNull(String json, Type type) {
		if (json == null || json.length() == 0) {
			return null;
		}
		try {
			return parseType(json, type);
		} catch (Exception e) {
			HttpConfig.logError("parseType error:" + e.getMessage());
			return null;
		}
	}

	/**
	 * json 数组转 List
	 */
	public static <T> ArrayList<T> parseList(String json, Class<T> clazz) {
		if (json == null || json.length() == 0) {
			return null;
		}
		try {
			List<T> list = JSON.parseArray(json, clazz);
			// The result is copied into a fresh ArrayList, so the declared return type holds
			// whatever list class fastjson builds.
			return list == null ? null : new ArrayList<T>(list);
		} catch (Exception e) {
			HttpConfig.logError("parseList error:" + e.getMessage());
			return null;
		}
	}

	/**
	 * 对象转 json
	 */
	public static String toJson(Object obj) {
		// Null input gives null rather than the text "null".
		if (obj == null) {
			return null;
		}
		try {
			return JSON.toJSONString(obj);
		} catch (Exception e) {
			HttpConfig.logError("toJson error:" + e.getMessage());
			return null;
		}
	}

	public static String toJsonString(Object obj) {
		return toJson(obj);
	}

	/**
	 * json 对象转 Map
	 */
	@SuppressWarnings("unchecked")
	public static <V> Map<String, V> toMap(String json) {
		if (json == null || json.length() == 0) {
			return null;
		}
		try {
			Map<String, Object> map = JSON.parseObject(json, new TypeReference<HashMap<String, Object>>() {
			});
			// The cast is unchecked: values keep whatever types fastjson produced, such as nested
			// maps or numbers, regardless of the V the caller names.
			return (Map<String, V>) map;
		} catch (Exception e) {
			HttpConfig.logError("toMap error:" + e.getMessage());
			return null;
		}
	}

	/**
	 * json 对象转 Map,值都转为字符串
	 */
	public static HashMap<String, String> jsonToMap(String json) {
		if (json == null || json.length() == 0) {
			return null;
		}
		try {
			Map<String, Object> map = JSON.parseObject(json);
			if (map == null) {
				return null;
			}
			HashMap<String, String> result = new HashMap<String, String>();
			for (Map.Entry<String, Object> entry : map.entrySet()) {
				Object value = entry.getValue();
				// Strings pass through as they are, null stays null, and anything else becomes
				// JSON text. For example, {"a":1,"b":{"c":2}} gives a="1" and b="{\"c\":2}".
				result.put(entry.getKey(), value == null ? null
						: (value instanceof String ? (String) value : JSON.toJSONString(value)));
			}
			return result;
		} catch (Exception e) {
			HttpConfig.logError("jsonToMap error:" + e.getMessage());
			return null;
		}
	}
}
