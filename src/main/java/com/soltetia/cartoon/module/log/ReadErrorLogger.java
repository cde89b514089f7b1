/*
 * Records image read errors: log copies the image URL into both the url and error_code fields of
 * the application's ReadErrorLog and buffers it through LogManager, which drops it when logEnabled
 * is false; save flushes the buffer to disk.
 */
package com.soltetia.cartoon.module.log;

import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.ReadErrorLog;

import java.util.ArrayList;
import java.util.List;

public class ReadErrorLogger {
	private static final List<ReadErrorLog> logs = new ArrayList<ReadErrorLog>();

	private static void addLog(ReadErrorLog readErrorLog) {
		LogManager.getInstance().recordReadError(readErrorLog, logs);
	}

	/**
	 * save log for read error
	 * 
	 * @param imageUrl
	 *            图片地址
	 */
	public static void log(String imageUrl) {
		final ReadErrorLog readErrorLog = ManhuarenApplication.getInstance().getReadErrorLog();
		readErrorLog.setUrl(imageUrl);
		readErrorLog.setError_code(imageUrl);

		addLog(readErrorLog);

	}

	/**
	 * 保存缓存的阅读异常日志
	 */
	public static void save() {
		LogManager.getInstance().flushLogs(LogType.READING_PIC_ERROR, logs);

	}
}
