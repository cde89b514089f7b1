/*
 * Wraps android.util.Log and writes only while the static debugEnabled flag is on. Static
 * shortcuts delegate to one shared instance. Its log methods check the flag, prefix the message
 * with caller details read from the current thread's stack, and write under a settable tag.
 * Exception helpers log toString, except errorException, which logs every stack frame.
 */
package com.melsavex.ad.comm;

import android.util.Log;

/**
 * 日志记录器,基于android logger
 * 只有打开Debug时才输出日志
 * 
 */
public class Logger2 {
	/**
	 * Public and static, so any code can switch it directly or through setDebugEnabled; the
	 * default false suppresses all output.
	 */
	public static boolean debugEnabled = false; // 是否打开Debug

	private static Logger2 instance = new Logger2();

	/**
	 * There is one instance, so setTag changes this tag for every caller.
	 */
	private String tag = "SampleAdFactory";

	private Logger2() {

	}

	// 格式化
	private String formatMessage(String message) {
		// When no caller frame is found, the message is logged without a prefix.
		String cinfo = getCallerInfo();

		return (cinfo != null) ? cinfo + " - " + message : message;
	}

	public static void debugException(Exception e) {
		// A null exception logs the literal text "null".
		instance.logDebug(e != null ? e.toString() : "null");
	}

	public static void debug(String status) {
		instance.logDebug(status);
	}

	public static void errorException(Exception e) {

		// There is no null check here; with debug on, a null e reaches e.getStackTrace() in
		// logException and throws NullPointerException.
		instance.logException(e);

	}

	public static void error(String status) {
		instance.logError(status);
	}

	// Log堆栈信息
	public static void logStackTrace(Throwable throwable) {
		// Returns before walking frames while logging is off. Otherwise each frame becomes its own
		// error line, each with the caller prefix.
		if (!debugEnabled) {
			return;
		}
		if (throwable != null && throwable.getStackTrace() != null) {
			StackTraceElement[] eles = throwable.getStackTrace();

			if (eles != null) {
				for (StackTraceElement ele : eles) {
					if (ele != null) {
						instance.logError("ClassName:" + ele.getClassName()
								+ "," + "FileName:" + ele.getFileName() + ","
								+ "MethodName:" + ele.getMethodName() + ","
								+ "LineNumber:" + ele.getLineNumber());

					}
				}
			}

		}

	}

	// 得到调用线索
	private String getCallerInfo() {
		// 得到堆栈跟踪
		StackTraceElement elements[] = Thread.currentThread().getStackTrace();
		// Takes the first frame that is not native, not in Thread and not in this class.
		if (elements == null)
			return null;

		// 从堆栈中查找调用者
		for (StackTraceElement ste : elements) {
			// 排除Thread, Logger2类
			if (!ste.isNativeMethod()
					&& !ste.getClassName().equals(Thread.class.getName())
					&& !ste.getClassName().equals(this.getClass().getName())) {
				// Gives text such as "[main(1): Foo.java:42]".
				return "["
						+ Thread.currentThread().getName()
						+ "("
						+ Thread.currentThread().getId()
						+ "): "
						+ ste.getFileName() + ":" + ste.getLineNumber() + "]";
			}
		}

		// Every frame was excluded.
		return null;
	}

	// 得到实例
	public static Logger2 getInstance() {
		return instance;
	}

	public static void infoException(Exception e) {
		instance.logInfo(e != null ? e.toString() : "null");
	}

	public static void info(String status) {
		instance.logInfo(status);
	}

	public static void setDebugEnabled(boolean enabled) {
		debugEnabled = enabled;
	}

	public static void warnException(Exception e) {
		instance.logWarn(e != null ? e.toString() : "null");
	}

	public static void warn(String status) {
		instance.logWarn(status);
	}

	public void logDebug(String status) {
		// The flag is checked first, so the stack is not read while logging is off.
		if (debugEnabled) {
			String msg = formatMessage(status);

			Log.d(tag, msg);

		}
	}

	// 记录异常及其堆栈
	public void logException(Exception e) {
		if (debugEnabled) {
			// Builds one entry: a header line, then one "[ File:line ]" line per non-null frame,
			// each ending in \r\n.
			StringBuffer sb = new StringBuffer();
			String cinfo = getCallerInfo();
			StackTraceElement tust[] = e.getStackTrace();

			if (cinfo != null) {
				sb.append(cinfo + " - " + e + "\r\n");
			} else {
				sb.append(e + "\r\n");
			}
			if (tust != null && tust.length > 0) {
				for (StackTraceElement st : tust) {
					if (st != null) {
						sb.append("[ " + st.getFileName() + ":"
								+ st.getLineNumber() + " ]\r\n");
					}
				}
			}
			// 以高优先级形式打日志
			Log.e(tag, sb.toString());

		}

	}

	public void logError(String status) {
		if (debugEnabled) {
			String msg = formatMessage(status);

			Log.e(tag, msg);

		}
	}

	public void logInfo(String status) {
		if (debugEnabled) {
			String msg = formatMessage(status);

			Log.i(tag, msg);

		}
	}

	// 设置标签
	public void setTag(String tag) {
		this.tag = tag;
	}

	/**
	 * These two are instance methods, reachable only through getInstance().
	 */
	public void verboseException(Exception e) {
		instance.logVerbose(e != null ? e.toString() : "null");
	}

	public void verbose(String status) {
		instance.logVerbose(status);
	}

	// verbose 级别日志
	public void logVerbose(String status) {
		if (debugEnabled) {
			String msg = formatMessage(status);

			Log.v(tag, msg);

		}
	}

	// warn 级别日志
	public void logWarn(String status) {
		if (debugEnabled) {
			String msg = formatMessage(status);

			Log.w(tag, msg);

		}

	}
}
