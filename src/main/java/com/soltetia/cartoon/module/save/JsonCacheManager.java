/*
 * Reads and writes cached JSON text keyed by a type and a cartoon id through JsonCacheDao.
 * Overloads without a cartoon id use 0, and saves without a time pass the text "0".
 */
package com.soltetia.cartoon.module.save;

import com.soltetia.cartoon.bean.JsonBean;
import com.soltetia.cartoon.module.save.collect.JsonCacheDao;

public class JsonCacheManager {

    public static String getJson(int jsonType) {
        return getJsonById(jsonType, 0);
    }

    /**
     * Only this read is synchronized on the class; the save and update methods are not, so they
     * are not serialized against it.
     */
    public static synchronized String getJsonById(int jsonType, int cartoonId) {
        return JsonCacheDao.queryJsonValueById(jsonType, cartoonId);
    }

    public static JsonBean getJsonBean(int jsonType) {
        return getJsonBeanById(jsonType, 0);
    }

    public static JsonBean getJsonBeanById(int jsonType, int cartoonId) {
        return JsonCacheDao.queryJsonBeanById(jsonType, cartoonId);
    }

    public static void saveJson(String json, int jsonType) {
        // The time is passed as the string "0", not as a number.
        JsonCacheDao.saveJson(json, jsonType, 0, String.valueOf(0));
    }

    public static void saveJsonById(String json, int jsonType, int cartoonId) {
        JsonCacheDao.saveJson(json, jsonType, cartoonId, String.valueOf(0));
    }

    public static void saveJsonWithTime(String json, int jsonType, int cartoonId, String mills) {
        JsonCacheDao.saveJson(json, jsonType, cartoonId, mills);
    }

    public static void saveJsonAtTime(String json, int jsonType, String mills) {
        JsonCacheDao.saveJson(json, jsonType, 0, mills);
    }

    /**
     * Passes an empty JSON string with the given time text, leaving to JsonCacheDao how an empty
     * value is handled.
     */
    public static void updateJsonTime(int jsonType, int cartoonId, String timeOffsetText) {
        JsonCacheDao.updateJson("", jsonType, cartoonId, timeOffsetText);
    }
}
