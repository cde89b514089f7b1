/*
 * Public entry point to the app's default SharedPreferences, forwarding each call to the
 * package-private SharedPrefs. Getters without a default fall back to false, 0, 0L or the empty
 * string. Writes take effect in memory at once and reach the disk in the background.
 */
package com.soltetia.cartoon.module.save.file;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 简单本地数据存取类
 */
public class PreferenceFacade {
    
    public static boolean getBoolean(String key) {
        return SharedPrefs.getBoolean(key);
    }
    
    public static boolean getBooleanOr(String key, boolean defVal) {
        return SharedPrefs.getBooleanOr(key, defVal);
    }
    
    public static int getInt(String key) {
        return SharedPrefs.getInt(key);
    }
    
    public static int getIntOr(String key, int defVal) {
        return SharedPrefs.getIntOr(key, defVal);
    }
    
    public static long getLong(String key) {
        return SharedPrefs.getLong(key);
    }
    
    public static long getLongOr(String key, long defVal) {
        return SharedPrefs.getLongOr(key, defVal);
    }
    
    /**
     * An absent key gives "" rather than null, so callers can use String methods on the result
     * directly.
     */
    public static String getString(String key) {
        return SharedPrefs.getString(key);
    }
    
    public static String getStringOr(String key, String defVal) {
        return SharedPrefs.getStringOr(key, defVal);
    }
    
    /**
     * Unlike the key-based methods, which always use the application instance, this one takes its
     * context from the caller.
     */
    public static SharedPreferences getPreferences(Context context) {
        return SharedPrefs.getPreferences(context);
    }
    
    public static void putBoolean(String key, boolean value) {
        SharedPrefs.putBoolean(key, value);
    }
    
    public static void putInt(String key, int value) {
        SharedPrefs.putInt(key, value);
    }
    
    public static void putLong(String key, long value) {
        SharedPrefs.putLong(key, value);
    }
    
    /**
     * A null value removes the key, so a later getString returns the empty string.
     */
    public static void putString(String key, String value) {
        SharedPrefs.putString(key, value);
    }

    /** Same as getString. */
    public static String getValue(String key) {
        return getString(key);
    }
}
