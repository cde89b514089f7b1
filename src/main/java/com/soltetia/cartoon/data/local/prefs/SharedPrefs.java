package com.soltetia.cartoon.data.local.prefs;

import com.soltetia.cartoon.module.save.file.PreferenceFacade;

/**
 * 布尔标记，存于应用的 SharedPreferences（经 PreferenceFacade）。
 */
public class SharedPrefs {

    /**
     * 未设置过时为 false。
     */
    public static boolean isFlagSet(String key) {
        return PreferenceFacade.getBooleanOr(key, false);
    }

    public static void putFlag(String key, boolean flag) {
        PreferenceFacade.putBoolean(key, flag);
    }
}
