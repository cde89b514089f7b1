/*
 * Small shared helpers: a null-or-empty string check and debug logging under one tag, where a null
 * message is printed as "null".
 */
package com.basis.common.util;

import android.util.Log;

/**
 * 公共小工具:字符串判空与调试日志
 */
public class OnePaidClient {

	private static final String TAG = "basis";

	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}

	public static void log(String msg) {
		Log.d(TAG, String.valueOf(msg));
	}
}
