/*
 * Static pass-throughs to AppLogger, one per level; print is an alias that logs at debug level,
 * exactly like debug.
 */
package com.soltetia.cartoon.common.utils;

/**
 * 日志，写到 AppLogger（仅本地 logcat）。
 */
public class LogUtils {

    public static void debug(String msg) {
        AppLogger.debug(msg);
    }

    public static void info(String msg) {
        AppLogger.info(msg);
    }

    public static void error(String msg) {
        AppLogger.error(msg);
    }

    public static void print(String msg) {
        AppLogger.debug(msg);
    }
}
