/*
 * Base class for DownloadDataManager observers that turns each notification payload into a call.
 * Null loads the full configuration map, UPDATE_ACTION refreshes, and a configuration goes to
 * onAsyncConfiguration when its async flag is set, to onError when its status is 6, and to
 * onUpdate otherwise. Payloads of any other type are ignored.
 */
package com.brinotor.download.core;

import com.brinotor.download.exception.DownloadException;

import java.util.HashMap;
import java.util.Observable;
import java.util.Observer;

public abstract class DownloadObserver implements Observer {

	@Override
	public void update(Observable observableManager, Object data) {
		if (data == null) {// 全部任务
			onLoad(DownloadDataManager.getInstance().getConfigurations());
		} else if (data.equals(DownloadDataManager.UPDATE_ACTION)) { // 更新UI
			onRefresh();
		} else if (data instanceof DownloadFileConfiguration) {
			DownloadFileConfiguration configuration = (DownloadFileConfiguration) data;
			// Async is tested first, so a failed configuration notified from the worker thread
			// still goes to onAsyncConfiguration.
			if (configuration.isAsync()) {// 异步更新状态
				onAsyncConfiguration((DownloadFileConfiguration) data);
			} else if (configuration.getDownloadEntity().getStatus() == 6) {
				onError(configuration, configuration.getDownloadException());
			} else {// 更新单条
				onUpdate((DownloadFileConfiguration) data);
			}
		}
	}

	public void onAsyncConfiguration(
			DownloadFileConfiguration downloadFileConfiguration) {
		// Nothing to do
	}

	public abstract void onLoad(
			HashMap<String, DownloadFileConfiguration> configurations);

	public abstract void onUpdate(DownloadFileConfiguration configuration);

	public abstract void onError(DownloadFileConfiguration configuration,
			DownloadException e);

	public void onRefresh() {
		// Nothing to do
	}
}
