/*
 * Adapts DownloadListener2's task events to dispatcher-side names. The default methods forward
 * onSizeReceived, onProgress, onError and onFinished to onStart, onProgressChanged, onFail and
 * onFinish. An implementer writes only the dispatcher-side methods plus onStatusChanged, which has
 * no default.
 */
package com.brinotor.base.callback;

import com.brinotor.base.listener.DownloadListener2;
import com.brinotor.download.core.DownloadFileConfiguration;
import com.brinotor.download.exception.DownloadException;

/**
 * 调度器(DownloadDispatcher)接收下载任务事件的回调。
 * 任务回报的 onSizeReceived/onProgress/onError/onFinished 分别转给 onStart/onProgressChanged/onFail/onFinish。
 */
public interface DownloadCallback extends DownloadListener2 {

	void onStart(DownloadFileConfiguration configuration, long total);

	void onFinish(DownloadFileConfiguration configuration, int status);

	void onFail(DownloadFileConfiguration configuration, DownloadException e);

	void onProgressChanged(DownloadFileConfiguration configuration, long total, long downloadSize);

	/**
	 * Declared again without a body, so onStatusChanged is still abstract and every implementation
	 * must handle it.
	 */
	@Override
	void onStatusChanged(DownloadFileConfiguration configuration, int status);

	@Override
	default void onSizeReceived(DownloadFileConfiguration configuration, long total) {
		// The first size report is treated as the start of the download, and the total is passed
		// on unchanged.
		onStart(configuration, total);
	}

	@Override
	default void onProgress(DownloadFileConfiguration configuration, long total, long downloadSize) {
		onProgressChanged(configuration, total, downloadSize);
	}

	@Override
	default void onError(DownloadFileConfiguration configuration, DownloadException e) {
		onFail(configuration, e);
	}

	@Override
	default void onFinished(DownloadFileConfiguration configuration, int status) {
		onFinish(configuration, status);
	}
}
