/*
 * Wraps android.util.Log with one tag and a global enabled switch, which is off by default; each
 * level method does nothing while it is off. Messages are prefixed with the thread name and id and
 * the file and line of the first stack frame outside Thread and this class. The static shortcuts
 * all route through one eagerly created instance, so setTag on it changes the tag for every
 * caller.
 */
package com.soltetia.cartoon.module.download;

import android.util.Log;

public class DownloadLogger {
    public static boolean enabled = false;
    /**
     * Created at class load, so getInstance never returns null and needs no locking.
     */
    private static DownloadLogger instance = new DownloadLogger();
    private String tag = "DownloadLog";

    private DownloadLogger() {
    }

    /**
     * The output looks like "[main(1): Foo.java:42] - message". If no caller frame is found, the
     * message is returned unchanged.
     */
    private String prefixCaller(String message) {
        String callerInfo = this.getCallerInfo();
        if (callerInfo != null) {
            message = callerInfo + " - " + message;
        }

        return message;
    }

    public static void debugException(Exception exception) {
        // A null exception is logged as the text "null" rather than throwing.
        instance.debug(exception != null ? exception.toString() : "null");
    }

    public static void debugMessage(String message) {
        instance.debug(message);
    }

    public static void errorException(Exception exception) {
        instance.logStackTrace(exception);
    }

    public static void errorMessage(String message) {
        instance.error(message);
    }

    /**
     * Skips native frames, frames of Thread such as getStackTrace itself, and frames of this
     * class. Calls through the static shortcuts therefore report the class that called the logger.
     */
    private String getCallerInfo() {
        StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        if (stack == null) {
            return null;
        } else {
            int length = stack.length;

            for (int i = 0; i < length; ++i) {
                StackTraceElement el = stack[i];
                if (!el.isNativeMethod() && !el.getClassName().equals(Thread.class.getName()) && !el.getClassName().equals(this.getClass().getName())) {
                    return "[" + Thread.currentThread().getName() + "(" + Thread.currentThread().getId() + "): " + el.getFileName() + ":" + el.getLineNumber() + "]";
                }
            }

            return null;
        }
    }

    public static DownloadLogger getInstance() {
        return instance;
    }

    public static void infoException(Exception exception) {
        instance.info(exception != null ? exception.toString() : "null");
    }

    public static void infoMessage(String message) {
        instance.info(message);
    }

    public static void setEnabled(boolean enabled) {
        DownloadLogger.enabled = enabled;
    }

    public static void warnException(Exception exception) {
        instance.warn(exception != null ? exception.toString() : "null");
    }

    public static void warnMessage(String message) {
        instance.warn(message);
    }

    public void debug(String message) {
        if (enabled) {
            String msg = this.prefixCaller(message);
            Log.d(this.tag, msg);
        }

    }

    /**
     * Logs in one Log.e call: a header line, then one "[ File.java:line ]" line per stack frame,
     * separated by CRLF. Method names are not included.
     */
    public void logStackTrace(Exception exception) {
        if (enabled) {
            StringBuffer sb = new StringBuffer();
            String caller = this.getCallerInfo();
            StackTraceElement[] stack = exception.getStackTrace();
            if (caller != null) {
                sb.append(caller + " - " + exception + "\r\n");
            } else {
                sb.append(exception + "\r\n");
            }

            if (stack != null && stack.length > 0) {
                int length = stack.length;

                for (int i = 0; i < length; ++i) {
                    StackTraceElement el = stack[i];
                    if (el != null) {
                        sb.append("[ " + el.getFileName() + ":" + el.getLineNumber() + " ]\r\n");
                    }
                }
            }

            Log.e(this.tag, sb.toString());
        }

    }

    public void error(String message) {
        if (enabled) {
            String msg = this.prefixCaller(message);
            Log.e(this.tag, msg);
        }

    }

    public void info(String message) {
        if (enabled) {
            String msg = this.prefixCaller(message);
            Log.i(this.tag, msg);
        }

    }

    /**
     * Applies to the shared instance, so it changes the tag for all later messages.
     */
    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Instance methods, but they still log through the shared static instance.
     */
    public void verboseException(Exception exception) {
        instance.verbose(exception != null ? exception.toString() : "null");
    }

    public void verboseMessage(String message) {
        instance.verbose(message);
    }

    public void verbose(String message) {
        if (enabled) {
            String msg = this.prefixCaller(message);
            Log.v(this.tag, msg);
        }

    }

    public void warn(String message) {
        if (enabled) {
            String msg = this.prefixCaller(message);
            Log.w(this.tag, msg);
        }

    }
}
