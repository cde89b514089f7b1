/*
 * Receives a download's events: DownloadDispatcher calls onStatusChanged and onProgress directly
 * on the worker thread, while DownloadManager's handler calls onStart, onProgressChanged, onFinish
 * and onFail from posted messages.
 */
package com.brinotor.download.core;

import com.brinotor.download.exception.DownloadException;

public interface DownloadListener2 {

	public void onStart(DownloadFileConfiguration configuration, long total);

	public void onFinish(DownloadFileConfiguration configuration, int status);

	public void onFail(DownloadFileConfiguration configuration,
			DownloadException msg);

	public void onProgressChanged(DownloadFileConfiguration configuration,
			long total, long downloadSize);

	public void onStatusChanged(DownloadFileConfiguration configuration,
			int status);

	public void onStatusUpdate(DownloadFileConfiguration configuration,
			int status);

	void onProgress(DownloadFileConfiguration configuration, long fileSize,
			long downloadedSize);
}
