/*
 * Reads and writes typed values in the app's default SharedPreferences, always obtained through
 * the application instance, so callers need no Context. Each getter without a default delegates to
 * its Or variant with false, 0, 0L or "" as the fallback. Each setter makes a one-entry edit and
 * commits it with apply.
 */
package com.soltetia.cartoon.module.save.file;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.soltetia.cartoon.base.ManhuarenApplication;

/**
 * 简单package本地数据存取类
 */
class SharedPrefs {
    
    public static boolean getBoolean(String key) {
        return getBooleanOr(key, false);
    }
    
    public static boolean getBooleanOr(String key, boolean defVal) {
        // A value of a different type stored under the same key makes this throw
        // ClassCastException. The same holds for the other getters.
        return getPreferences(ManhuarenApplication.getInstance()).getBoolean(key, defVal);
    }
    
    public static int getInt(String key) {
        return getIntOr(key, 0);
    }
    
    public static int getIntOr(String key, int defVal) {
        return getPreferences(ManhuarenApplication.getInstance()).getInt(key, defVal);
    }
    
    public static long getLong(String key) {
        return getLongOr(key, 0L);
    }
    
    public static long getLongOr(String key, long defVal) {
        return getPreferences(ManhuarenApplication.getInstance()).getLong(key, defVal);
    }
    
    public static String getString(String key) {
        return getStringOr(key, "");
    }
    
    public static String getStringOr(String key, String defVal) {
        return getPreferences(ManhuarenApplication.getInstance()).getString(key, defVal);
    }
    
    public static SharedPreferences getPreferences(Context context) {
        // Looked up on every call. The framework keeps the loaded preferences in memory, so
        // repeated lookups do not reread the file.
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
    
    public static void putBoolean(String key, boolean value) {
        // apply updates the in-memory values immediately and writes to disk in the background. A
        // read right afterwards sees the new value, but a failed disk write is not reported.
        getPreferences(ManhuarenApplication.getInstance()).edit().putBoolean(key, value).apply();
    }
    
    public static void putInt(String key, int value) {
        getPreferences(ManhuarenApplication.getInstance()).edit().putInt(key, value).apply();
    }
    
    public static void putLong(String key, long value) {
        getPreferences(ManhuarenApplication.getInstance()).edit().putLong(key, value).apply();
    }
    
    public static void putString(String key, String value) {
        getPreferences(ManhuarenApplication.getInstance()).edit().putString(key, value).apply();
    }
    
}
