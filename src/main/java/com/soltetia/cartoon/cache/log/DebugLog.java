/*
 * Writes Android log lines tagged with the calling file's name and prefixed with the caller's
 * method and line, all read from a stack trace taken in each public method. isEnabled returns
 * false, so every method returns before any work and nothing is logged. When logging does run,
 * caller details pass through static fields, so whichever call ran last overwrites them for
 * everyone.
 */
package com.soltetia.cartoon.cache.log;

import android.util.Log;

public class DebugLog {

    static String fileName;
    static String methodName;
    static int lineNumber;

    public static boolean isEnabled() {
        return false;
    }

    private static String buildMessage(String log) {
        StringBuffer buffer = new StringBuffer();
        buffer.append("================");
        buffer.append(methodName);
        buffer.append("(").append(fileName).append(":").append(lineNumber);
        buffer.append(")");

        buffer.append("================");
        buffer.append(":");
        buffer.append(log);

        return buffer.toString();
    }

    public static void debug(String msg) {
        if (!isEnabled()) return;

        // The trace is created here, so element 0 is this method and element 1 its caller, which
        // is the element saveCallerInfo reads; creating the Throwable one call deeper would shift
        // that index.
        StackTraceElement[] sElements = new Throwable().getStackTrace();
        saveCallerInfo(sElements);

        Log.d(fileName, buildMessage(msg));
    }

    public static void error(String msg) {
        if (!isEnabled()) return;

        StackTraceElement[] sElements = new Throwable().getStackTrace();
        saveCallerInfo(sElements);

        Log.e(fileName, buildMessage(msg));
    }

    private static void saveCallerInfo(StackTraceElement[] sElements) {
        fileName = sElements[1].getFileName();
        methodName = sElements[1].getMethodName();
        lineNumber = sElements[1].getLineNumber();
    }

    public static void info(String msg) {
        if (!isEnabled()) return;

        StackTraceElement[] sElements = new Throwable().getStackTrace();
        saveCallerInfo(sElements);

        Log.i(fileName, buildMessage(msg));
    }

    public static void verbose(String msg) {
        if (!isEnabled()) return;

        StackTraceElement[] sElements = new Throwable().getStackTrace();
        saveCallerInfo(sElements);

        Log.v(fileName, buildMessage(msg));
    }

    public static void warn(String msg) {
        if (!isEnabled()) return;

        StackTraceElement[] sElements = new Throwable().getStackTrace();
        saveCallerInfo(sElements);

        Log.w(fileName, buildMessage(msg));
    }
}
