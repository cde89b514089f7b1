/*
 * Adapter over DownloadListener2 whose callbacks all do nothing by default, so a listener
 * overrides only the events it needs. Two of the callbacks forward to simpler hooks that
 * subclasses can override instead.
 */
package com.brinotor.download.core.listener;

import com.brinotor.download.core.DownloadFileConfiguration;
import com.brinotor.download.core.DownloadListener2;
import com.brinotor.download.exception.DownloadException;

/**
 * {@link DownloadListener2} 的空实现,只需重写关心的方法。
 * onFail 转给 onError,onFinish 转给 onFinalStatus。
 */
public abstract class DownloadListener implements DownloadListener2 {

	@Override
	public void onStart(DownloadFileConfiguration configuration, long total) {
	}

	@Override
	public void onFinish(DownloadFileConfiguration configuration, int status) {
		// A subclass that overrides onFinish without calling super no longer gets onFinalStatus.
		onFinalStatus(configuration, status);
	}

	@Override
	public void onFail(DownloadFileConfiguration configuration, DownloadException msg) {
		// In the same way, overriding onFail without calling super stops onError from running.
		onError(configuration, msg);
	}

	@Override
	public void onProgressChanged(DownloadFileConfiguration configuration, long total, long downloadSize) {
	}

	@Override
	public void onStatusChanged(DownloadFileConfiguration configuration, int status) {
	}

	@Override
	public void onStatusUpdate(DownloadFileConfiguration configuration, int status) {
	}

	@Override
	public void onProgress(DownloadFileConfiguration configuration, long fileSize, long downloadedSize) {
	}

	public void onError(DownloadFileConfiguration configuration, DownloadException e) {
	}

	public void onFinalStatus(DownloadFileConfiguration configuration, int status) {
	}
}
