/*
 * Public entry point to the download engine, kept as a singleton. initialize or init must run
 * first to build the DownloadDispatcher. download then hands a configuration to it along with a
 * Handler that turns worker-thread messages into listener calls and observer notifications. Start,
 * pause and resume requests go to DownloadDataManager, which changes the status that running block
 * threads check; the throttled variants drop calls that come too quickly.
 */
package com.brinotor.download.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.brinotor.download.core.config.DownloadConfig;

public class DownloadManager {

	/**
	 * Milliseconds that must pass since the last accepted start, pause or resume call.
	 */
	private static final int MIN_INTERVAL = 500;

	private long lastTriggerTime; // 上次触发时间

	private static volatile DownloadManager instance;

	protected static final int MSG_STATUS = 1;
	protected static final int MSG_PROGRESS = 2;
	protected static final int MSG_START = 3;
	protected static final int MSG_ERROR = 4;

	private DownloadDispatcher dispatcher;
	private DownloadConfig configuration;
	private Handler handler;

	private DownloadManager() {
	}

	/**
	 * One timestamp serves start, pause and resume for every id: after a call accepted at 0 ms,
	 * one at 300 ms is dropped and one at 600 ms runs. A call at exactly 500 ms is still too soon,
	 * because the test is strictly greater, and the first call always passes since lastTriggerTime
	 * starts at 0.
	 */
	private boolean isThrottleExpired() {
		long now = System.currentTimeMillis();
		if (now - lastTriggerTime > MIN_INTERVAL) {
			lastTriggerTime = now;
			return true;
		}
		return false;
	}

	private Handler getHandler() {
		if (handler == null) {
			// Built on the main Looper, so listener callbacks from these messages run on the main
			// thread.
			handler = new Handler(Looper.getMainLooper()) {
				@Override
				public void handleMessage(Message msg) {
					super.handleMessage(msg);
					final int what = msg.what;
					// Each message carries a DownloadFileConfiguration whose async flag the
					// dispatcher cleared before posting, so the updateConfiguration calls below
					// reach observers' onUpdate or onError.
					DownloadFileConfiguration obj = (DownloadFileConfiguration) msg.obj;
					switch (what) {
					case MSG_STATUS:
						if (obj == null)
							return;
						if (obj.getDownloadListener() != null) {
							// Passes the entity's current status, which the dispatcher's onFinish
							// set before posting.
							obj.getDownloadListener().onFinish(obj,
									obj.getDownloadEntity().getStatus());
						}
						DownloadDataManager.getInstance().updateConfiguration(
								obj);
						break;
					case MSG_START:
						if (obj.getDownloadListener() == null)
							return;
						// Passes the entity's stored size as the total.
						obj.getDownloadListener().onStart(obj,
								obj.getDownloadEntity().getSize());
						break;
					case MSG_PROGRESS:
						if (obj == null)
							return;
						if (obj.getDownloadListener() != null) {
							obj.getDownloadListener().onProgressChanged(obj,
									obj.getDownloadEntity().getSize(),
									obj.getDownloadEntity().getCurrent());
						}
						DownloadDataManager.getInstance().updateConfiguration(
								obj);
						break;
					case MSG_ERROR:
						if (obj == null)
							return;
						if (obj.getDownloadListener() != null) {
							obj.getDownloadListener().onFail(obj,
									obj.getDownloadException());
						}
						DownloadDataManager.getInstance().updateConfiguration(
								obj);
						break;
					}
				}
			};
		}
		return handler;
	}

	public static DownloadManager getInstance() {
		if (instance == null) {
			synchronized (DownloadManager.class) {
				if (instance == null) {
					instance = new DownloadManager();
				}
			}
		}
		return instance;
	}

	public void addObserver(DownloadObserver downloadObserver) {
		DownloadDataManager.getInstance().addObserver(downloadObserver);
	}

	public void pause(String id) {
		if (isThrottleExpired()) {
			DownloadDataManager.getInstance().pause(id);
		}
	}

	public void pauseAll() {
		DownloadDataManager.getInstance().pauseAll();
	}

	public void pauseNow(String id) {
		DownloadDataManager.getInstance().pause(id);
	}

	public void pauseByPrefix(String urlPrefix) {
		DownloadDataManager.getInstance().pauseByPrefix(urlPrefix);
	}

	/**
	 * Throws IllegalArgumentException if initialize has not created a dispatcher; a Handler from
	 * DownloadConfig takes precedence over the built-in main-thread one.
	 */
	public void download(DownloadFileConfiguration configuration) {
		if (dispatcher == null) {
			throw new IllegalArgumentException("初始化下载引擎失败");
		}
		if (this.configuration != null) {
			this.handler = this.configuration.getHandler();
		}
		if (this.handler == null) {
			this.handler = getHandler();
		}
		dispatcher.startDownload(configuration, this.handler);
	}

	public void startDownload(DownloadFileConfiguration configuration) {
		download(configuration);
	}

	/**
	 * Stops the task of this id and drops it from the task list.
	 */
	public void removeDownload(String id) {
		// This pause bypasses the throttle, so observers always get the paused configuration and
		// then UPDATE_ACTION.
		DownloadDataManager.getInstance().pause(id);
		DownloadDataManager.getInstance().removeTask(id);
	}

	public int getMaxThreadCount() {
		if (this.configuration != null) {
			return this.configuration.getThreadCount();
		}
		// Falls back to 4 when initialize has not been called.
		return 4;
	}

	public int getStatus(String id) {
		return DownloadDataManager.getInstance().getStatus(id);
	}

	public DownloadTask getTask(String id) {
		return DownloadDataManager.getInstance().getTask(id);
	}

	public int getTaskCount() {
		return DownloadDataManager.getInstance().getTaskCount();
	}

	public void init(Context context) {
		initialize(null, context);
	}

	/**
	 * A null config is replaced by one built from the context; the dispatcher and its pool are
	 * made only on the first call, so a later config changes getMaxThreadCount and the handler
	 * choice but not the pool size.
	 */
	public void initialize(DownloadConfig configuration, Context context) {
		if (configuration == null) {
			configuration = new DownloadConfig.Builder().setContext(context).build();
		}
		this.configuration = configuration;
		if (dispatcher == null) {
			dispatcher = new DownloadDispatcher(configuration);
		}
	}

	public void start(String id) {
		if (isThrottleExpired()) {
			DownloadDataManager.getInstance().start(id);
		}
	}

	public void startAll() {
		DownloadDataManager.getInstance().startAll();
	}

	public void startNow(String id) {
		DownloadDataManager.getInstance().start(id);
	}

	public void removeObserver(DownloadObserver downloadObserver) {
		DownloadDataManager.getInstance().deleteObserver(downloadObserver);
	}

	public void resume(String url) {
		if (isThrottleExpired()) {
			DownloadDataManager.getInstance().resume(url);
		}
	}
}
