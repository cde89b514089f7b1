/*
 * Immutable settings for the download engine, built through the nested Builder. The setters fill
 * builder fields that start from defaults, and build copies them once into final fields, so later
 * changes to the builder do not affect a config that was already built.
 */
package com.brinotor.download.core.config;

import android.content.Context;
import android.os.Handler;

/**
 * 下载引擎配置:上下文、回调 Handler、线程数与超时时间。用 {@link Builder} 创建。
 */
public class DownloadConfig {

	private final Context context;
	private final Handler handler;
	private final int threadCount;
	private final int connectTimeout;
	private final int readTimeout;

	private DownloadConfig(Builder builder) {
		this.context = builder.context;
		this.handler = builder.handler;
		this.threadCount = builder.threadCount;
		this.connectTimeout = builder.connectTimeout;
		this.readTimeout = builder.readTimeout;
	}

	public Context getContext() {
		return context;
	}

	/**
	 * 为 null 时由 DownloadManager 使用主线程 Handler
	 */
	public Handler getHandler() {
		return handler;
	}

	public int getThreadCount() {
		return threadCount;
	}

	public int getConnectTimeout() {
		return connectTimeout;
	}

	public int getReadTimeout() {
		return readTimeout;
	}

	public static class Builder {
		private Context context;
		private Handler handler;
		private int threadCount = 4;
		private int connectTimeout = 20000;
		private int readTimeout = 20000;

		public Builder setContext(Context context) {
			// Stores the application context when one exists, so the config does not hold an
			// activity or other short-lived context. A context whose getApplicationContext returns
			// null is kept as given, and null stays null.
			this.context = context == null ? null : context.getApplicationContext() != null
					? context.getApplicationContext() : context;
			return this;
		}

		public Builder setHandler(Handler handler) {
			this.handler = handler;
			return this;
		}

		public Builder setThreadCount(int threadCount) {
			// Zero or negative counts become 1, so setThreadCount(0) and setThreadCount(-3) both
			// give one thread. The default is 4.
			this.threadCount = threadCount > 0 ? threadCount : 1;
			return this;
		}

		public Builder setConnectTimeout(int connectTimeout) {
			// The value is taken as given with no range check. Both timeouts default to 20000.
			this.connectTimeout = connectTimeout;
			return this;
		}

		public Builder setReadTimeout(int readTimeout) {
			this.readTimeout = readTimeout;
			return this;
		}

		public DownloadConfig build() {
			return new DownloadConfig(this);
		}
	}
}
