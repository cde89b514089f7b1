/*
 * Events a download task sends upward: the total size once it is known, progress as total and
 * downloaded bytes, status changes, errors, and finishing with a status.
 */
package com.brinotor.base.listener;

import com.brinotor.download.core.DownloadFileConfiguration;
import com.brinotor.download.exception.DownloadException;

/**
 * 下载任务(DownloadTask)向调度器回报的事件
 */
public interface DownloadListener2 {

	void onSizeReceived(DownloadFileConfiguration configuration, long total);

	void onProgress(DownloadFileConfiguration configuration, long total, long downloadSize);

	void onStatusChanged(DownloadFileConfiguration configuration, int status);

	void onError(DownloadFileConfiguration configuration, DownloadException e);

	void onFinished(DownloadFileConfiguration configuration, int status);
}
