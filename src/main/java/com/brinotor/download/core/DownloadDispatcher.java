/*
 * Runs each download as a DownloadTask on a fixed thread pool and receives that task's callbacks.
 * Each callback updates the entity, calls the configuration's listener directly on the worker
 * thread, then posts a message to the handler given in startDownload, whose handler delivers the
 * listener's other callbacks. The async flag is true while DownloadDataManager notifies observers
 * from the worker thread and is set false on the object before it is posted, so observers can tell
 * the two notifications apart.
 */
package com.brinotor.download.core;

import android.os.Handler;
import android.os.Message;

import com.brinotor.base.callback.DownloadCallback;
import com.brinotor.download.core.config.DownloadConfig;
import com.brinotor.download.exception.DownloadException;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class DownloadDispatcher implements DownloadCallback {

	private DownloadConfig configuration;
	private ExecutorService executor;

	protected DownloadDispatcher(DownloadConfig configuration) {
		this.configuration = configuration;
		initExecutor();
	}

	private Handler handler;
	/**
	 * One field for all downloads this dispatcher runs, so progress is compared against the last
	 * percent posted by any task.
	 */
	int lastProgress = 0;

	@Override
	public void onStart(DownloadFileConfiguration configuration, long total) {
		Message msg = handler.obtainMessage();
		msg.what = DownloadManager.MSG_START;
		msg.obj = configuration;
		handler.sendMessage(msg);
	}

	@Override
	public void onFinish(final DownloadFileConfiguration configuration,
			final int status) {

		configuration.getDownloadEntity().setStatus(status);
		if (configuration.getDownloadListener() != null)
			configuration.getDownloadListener().onStatusChanged(configuration,
					status);
		configuration.setAsync(true);
		DownloadDataManager.getInstance().updateConfiguration(configuration);
		if (handler != null) {
			Message msg = handler.obtainMessage();
			msg.what = DownloadManager.MSG_STATUS;
			configuration.setAsync(false);
			msg.obj = configuration;
			handler.sendMessage(msg);
		}
	}

	@Override
	public void onFail(DownloadFileConfiguration configuration,
			DownloadException e) {
		configuration.getDownloadEntity().setStatus(6);
		configuration.setDownloadException(e);
		if (configuration.getDownloadListener() != null)
			configuration.getDownloadListener().onStatusChanged(configuration,
					6);
		Message msg = handler.obtainMessage();
		msg.what = DownloadManager.MSG_ERROR;
		msg.obj = configuration;
		handler.sendMessage(msg);
	}

	@Override
	public void onProgressChanged(DownloadFileConfiguration configuration,
			long total, long downloadSize) {
		// A total of zero or less becomes 1, so the division below never divides by zero.
		if (total <= 0) { // 总大小文件错误
			total = 1;
		}
		// Example: 512 of 2048 bytes gives 25; with the total forced to 1 the value is
		// downloadSize * 100, far above 100.
		int progress = (int) (downloadSize * 100 / total); // 下载进度
		configuration.getDownloadEntity().setStatus(0);
		configuration.getDownloadEntity().setSize(total);
		configuration.getDownloadEntity().setPercent(progress);
		configuration.getDownloadEntity().setCurrent(downloadSize);
		if (configuration.getDownloadListener() != null)
			configuration.getDownloadListener().onProgress(configuration,
					total, downloadSize);
		configuration.setAsync(true);
		DownloadDataManager.getInstance().updateConfiguration(configuration);
		// A message is posted only when the whole percent changes, so repeated callbacks at the
		// same percent post nothing.
		if (lastProgress != progress) {
			lastProgress = progress;
			Message msg = handler.obtainMessage();
			msg.what = DownloadManager.MSG_PROGRESS;
			configuration.setAsync(false);
			msg.obj = configuration;
			handler.sendMessage(msg);
		}
	}

	@Override
	public void onStatusChanged(DownloadFileConfiguration configuration,
			int status) {
		if (configuration.getDownloadListener() != null) {
			configuration.getDownloadListener().onStatusUpdate(configuration,
					status);
		}
	}

	public void initExecutor() {
		// Pool size comes from DownloadConfig.getThreadCount() and limits how many downloads run
		// at once; threads get priority 4, one below Thread.NORM_PRIORITY.
		executor = Executors.newFixedThreadPool(configuration.getThreadCount(),
				new ThreadFactory() {

					@Override
					public Thread newThread(Runnable r) {
						Thread thread = new Thread(r);
						thread.setPriority(4);
						return thread;
					}
				});
	}

	protected void startDownload(DownloadFileConfiguration info, Handler handler) {
		// The handler is stored before the task is queued because the callbacks use it from the
		// worker thread.
		this.handler = handler;
		executor.execute(new DownloadTask(configuration, info, this));

	}

}
