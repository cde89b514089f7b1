/*
 * Turns a bean or a map into a new, modifiable String-keyed HashMap, so callers can add keys
 * without touching the source.
 */
package com.basis.common.analytics;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 把 bean 的属性转成可修改的 Map(属性名 -> 值),null 属性不包含在内
 */
public class BeanMapper {

	public static Map<String, Object> toMap(Object bean) {
		HashMap<String, Object> map = new HashMap<String, Object>();
		if (bean == null) {
			return map;
		}
		if (bean instanceof Map) {
			// A Map input is copied entry by entry with each key turned into a string, so a key of
			// 1 becomes "1".
			for (Map.Entry<?, ?> entry : ((Map<?, ?>) bean).entrySet()) {
				map.put(String.valueOf(entry.getKey()), entry.getValue());
			}
			return map;
		}
		Object json = JSON.toJSON(bean);
		// If the JSON form is not an object, for example a string or a list, the map comes back
		// empty.
		if (json instanceof JSONObject) {
			map.putAll((JSONObject) json);
		}
		return map;
	}
}
