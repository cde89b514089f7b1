/*
 * Singleton wrapper around android.util.Log that writes only while the static enabled flag is
 * true, so nothing appears until setEnabled(true) is called. Static helpers forward to the one
 * instance, whose log methods prefix each message with the caller's thread name, thread id, file
 * and line, found by walking the current stack. Exceptions are logged either as their toString
 * text or, through logErrorStack, as one entry listing every frame. All output uses a single tag,
 * which setTag can change on the instance.
 */
package com.soltetia.cartoon.common.utils;

import android.util.Log;

/**
 * 应用日志输出工具类，封装原生log
 */
public class AppLogger {
    private static AppLogger instance = new AppLogger();

    private AppLogger() {

    }

    /**
     * Read by every log method, including dumpStackTrace, before doing any work; the default false
     * suppresses all output.
     */
    public static boolean enabled = false;

    private String tag = "ManHuaRenLog";

    /**
     * When callerLocation finds no frame, the message is logged unchanged.
     */
    private String decorateMessage(String msg) {
        String thread = callerLocation();
        if (thread != null)
            msg = thread + " - " + msg;

        return msg;
    }

    /**
     * A null exception logs the literal text "null" instead of failing.
     */
    public static void debugException(Exception e) {
        String msg = "null";
        if (e != null)
            msg = e.toString();
        instance.logDebug(msg);
    }

    public static void debug(String msg) {
        instance.logDebug(msg);
    }

    public static void errorException(Exception e) {
        instance.logErrorStack(e);
    }

    public static void error(String msg) {
        instance.logError(msg);
    }

    /**
     * Writes one error line per frame, with class, file, method and line, and skips null frames;
     * it checks enabled first so no strings are built while logging is off.
     */
    public static void dumpStackTrace(Throwable ex) {
        if (!enabled) {
            return;
        }
        if (ex == null || ex.getStackTrace() == null) {
            return;
        }
        StackTraceElement[] ele = ex.getStackTrace();
        StackTraceElement traceElement;
        if (ele != null) {
            for (int idx = 0; idx < ele.length; idx++) {
                traceElement = ele[idx];
                if (traceElement == null) {
                    continue;
                }
                String detail = "ClassName:" + traceElement.getClassName() + ",FileName:" + traceElement.getFileName() + ",MethodName:" + traceElement.getMethodName() + ",LineNumber:" + traceElement.getLineNumber();
                instance.logError(detail);
            }
        }
    }

    private String callerLocation() {
        String fullName = null;
        StackTraceElement[] el = Thread.currentThread().getStackTrace();
        if (el == null)
            return fullName;

        StackTraceElement s = null;
        for (int i = 0; i < el.length; i++) {
            s = el[i];
            if (s.isNativeMethod())
                continue;

            if (s.getClassName().equals(Thread.class.getName()))
                continue;

            if (s.getClassName().equals(this.getClass().getName()))
                continue;

            fullName = "[" + Thread.currentThread().getName() + "(" + Thread.currentThread().getId() + "): " + s.getFileName() + ":" + s.getLineNumber() + "]";
            break;
        }

        return fullName;
    }

    public static AppLogger getInstance() {
        return instance;
    }

    public static void infoException(Exception e) {
        String msg = "null";
        if (e != null)
            msg = e.toString();
        instance.logInfo(msg);
    }

    /**
     * 输出日志到LogCat
     */
    public static void info(String msg) {
        instance.logInfo(msg);
    }

    /**
     * 是否激活日志功能
     */
    public static void setEnabled(boolean enabled) {
        AppLogger.enabled = enabled;
    }

    /**
     * 设置 log tag
     */
    public void setTag(String tag) {
        this.tag = tag;
    }

    public static void warnException(Exception e) {
        String msg = "null";
        if (e != null)
            msg = e.toString();
        instance.logWarning(msg);
    }

    public static void warn(String msg) {
        instance.logWarning(msg);
    }

    /**
     * debug日志输出
     */
    public void logDebug(String msg) {
        if (enabled) {
            msg = decorateMessage(msg);
            Log.d(tag, msg);
        }
    }

    /**
     * 直接输出 Exception
     */
    public void logErrorStack(Exception exception) {
        // Builds one multi-line entry: the first line holds the location, if found, and the
        // exception text, then one "[ file:line ]" line follows per frame, all sent in a single
        // Log.e call.
        if (enabled) {
            StringBuffer sb = new StringBuffer();
            String location = callerLocation();
            StackTraceElement[] el = exception.getStackTrace();
            if (location != null)
                sb.append(location + " - " + exception + "\r\n");
            else
                sb.append(exception + "\r\n");

            if (el != null && el.length > 0) {
                StackTraceElement s = null;
                for (int i = 0; i < el.length; i++) {
                    s = el[i];
                    if (s == null)
                        continue;
                    sb.append("[ " + s.getFileName() + ":" + s.getLineNumber() + " ]\r\n");
                }
            }

            Log.e(tag, sb.toString());
        }
    }

    /**
     * error日志输出
     */
    public void logError(String msg) {
        if (enabled) {
            msg = decorateMessage(msg);
            Log.e(tag, msg);
        }
    }

    /**
     * info日志输出
     */
    public void logInfo(String msg) {
        if (enabled) {
            msg = decorateMessage(msg);
            Log.i(tag, msg);
        }
    }

    /**
     * The verbose helpers are instance methods, unlike the other helpers, so they are reached
     * through getInstance(); they still log through the shared singleton.
     */
    public void verboseException(Exception e) {
        String msg = "null";
        if (e != null)
            msg = e.toString();
        instance.logVerbose(msg);
    }

    public void verbose(String msg) {
        instance.logVerbose(msg);
    }

    public void logVerbose(String msg) {
        if (enabled) {
            msg = decorateMessage(msg);
            Log.v(tag, msg);
        }
    }

    /**
     * warning日志输出
     */
    public void logWarning(String msg) {
        if (enabled) {
            msg = decorateMessage(msg);
            Log.w(tag, msg);
        }
    }

    /**
     * e and printLog are short aliases that route to error and debug.
     */
    public static void e(String msg) {
        error(msg);
    }
    public static void printLog(String msg) {
        debug(msg);
    }
}
