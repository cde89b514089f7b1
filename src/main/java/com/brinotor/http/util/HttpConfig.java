/*
 * Static logging switch and helpers for the network code, all writing under one tag.
 */
package com.brinotor.http.util;

import android.util.Log;

/**
 * 网络库的日志开关与输出
 */
public class HttpConfig {

	public static final String TAG = "brinotor-http";

	/**
	 * 是否输出调试日志
	 */
	public static boolean DEBUG = false;

	public static void log(String msg) {
		// Info and debug output appear only when DEBUG is on. The warning and error helpers always
		// write.
		if (DEBUG) {
			// String.valueOf turns a null message into the text "null".
			Log.i(TAG, String.valueOf(msg));
		}
	}

	public static void logUrl(String url) {
		if (DEBUG) {
			Log.i(TAG, "url:" + url);
		}
	}

	public static void logBody(String body) {
		if (DEBUG) {
			Log.i(TAG, "body:" + body);
		}
	}

	public static void logDebug(String msg) {
		if (DEBUG) {
			Log.d(TAG, String.valueOf(msg));
		}
	}

	public static void logWarn(String msg) {
		Log.w(TAG, String.valueOf(msg));
	}

	public static void logError(String msg) {
		Log.e(TAG, String.valueOf(msg));
	}
}
