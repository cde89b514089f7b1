/*
 * Static logging helper that drops every call unless setDebugLog(true) has been called. When
 * enabled, it formats the message, prefixes it with "[TAG] " and sends it to android.util.Log with
 * the project name as the log tag. The flag and the project name are static state shared by every
 * caller in the process, so setDebugLog and setProject affect all logging at once.
 */
package com.fenrimex.utils;

import android.util.Log;

/**
 * @description: 日志工具类
 */
public class Logger {
    /**
     * Defaults to false, so nothing is logged and no stack trace is printed until logging is
     * switched on.
     */
    private static boolean debugEnabled;
    private static String projectName = "fenrimex";


    private static String formatMessage(String TAG, String format, Object... args) {

        String message = format;
        // Only an explicit null array skips formatting. A call with no extra arguments passes an
        // empty array, so the format string still goes through String.format.
        if (args != null) {
            message = String.format(format, args);

        }

        return "[" + TAG + "] " + message;
    }

    public static void d(String TAG, String format, Object... args) {
        if (debugEnabled) {
            Log.d(projectName, formatMessage(TAG, format, args));
        }
    }

    public static void e(String TAG, String format, Object... args) {
        if (debugEnabled) {
            Log.e(projectName, formatMessage(TAG, format, args));
        }
    }

    public static void i(String TAG, String format, Object... args) {
        if (debugEnabled) {
            Log.i(projectName, formatMessage(TAG, format, args));
        }
    }

    public static void v(String TAG, String format, Object... args) {
        if (debugEnabled) {
            Log.v(projectName, formatMessage(TAG, format, args));
        }
    }

    public static void w(String TAG, String format, Object... args) {
        if (debugEnabled) {
            Log.w(projectName, formatMessage(TAG, format, args));
        }
    }

    public static void printStackTrace(Exception e) {
        if (debugEnabled) {
            e.printStackTrace();
        }
    }

    public static String getProjectName() {
        return projectName;
    }

    public static boolean isDebug() {
        return debugEnabled;
    }

    public static void setDebugLog(boolean debugLog) {
        debugEnabled = debugLog;
    }

    public static void setProject(String projectName) {
        Logger.projectName = projectName;
    }
}
