/*
 * Gives the current time as text, with slashes between date parts and a 24-hour clock, using a
 * fresh formatter on each call.
 */
package com.melsavex.pay.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 支付用的日期工具
 */
public class DateUtil {

	/**
	 * 当前时间,格式 yyyy/MM/dd HH:mm:ss
	 */
	public static String getCurrentDate() {
		return new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.US).format(new Date());
	}
}
