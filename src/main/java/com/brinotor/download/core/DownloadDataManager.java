/*
 * Holds the shared download state as a singleton Observable: configurations keyed by entity id and
 * running tasks keyed by id. Start, pause and resume requests change the status on the stored
 * entity, then notify observers with one of three payloads: a single configuration, null for a
 * change to all entries, or the UPDATE_ACTION string after a task is removed. These match the
 * three branches of DownloadObserver.update. Writes to each map are made under that map's own
 * lock, configLock or taskLock.
 */
package com.brinotor.download.core;

import com.brinotor.download.entities.DownloadEntity;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map.Entry;
import java.util.Observable;

public class DownloadDataManager extends Observable {

	/**
	 * DownloadObserver compares the payload against this string to call onRefresh.
	 */
	public static final String UPDATE_ACTION = "updata_action";

	private HashMap<String, DownloadFileConfiguration> configurations;

	private static DownloadDataManager instance;
	private final Object taskLock = new Object();
	private final Object configLock = new Object();
	private HashMap<String, DownloadTask> tasks;

	private DownloadDataManager() {
		configurations = new HashMap<String, DownloadFileConfiguration>();
		tasks = new HashMap<String, DownloadTask>();
	}

	/**
	 * Created on first call; the synchronized block with a second null check keeps two threads
	 * from both constructing it.
	 */
	public static DownloadDataManager getInstance() {
		if (instance == null) {
			synchronized (DownloadDataManager.class) {
				if (instance == null) {
					instance = new DownloadDataManager();
				}
			}
		}
		return instance;
	}

	private void updateStatus(String key, int status) {
		DownloadFileConfiguration configuration = configurations.get(key);
		if (configuration == null)
			return;
		DownloadEntity downloadEntity = configuration.getDownloadEntity();
		if (downloadEntity != null) {
			// Status 5, which resume applies, also marks the configuration as resumed.
			if (status == 5) {
				configuration.setResume(true);
			}
			downloadEntity.setStatus(status);
			synchronized (configLock) {
				configurations.put(key, configuration);
			}
		}
	}

	protected void addConfiguration(DownloadFileConfiguration configuration) {
		DownloadEntity downloadEntity = configuration.getDownloadEntity();
		if (downloadEntity == null || downloadEntity.getId() == null) {
			return;
		}
		synchronized (configLock) {
			configurations.put(downloadEntity.getId(), configuration);
		}
	}

	protected void putTask(String id, DownloadTask task) {
		synchronized (taskLock) {
			tasks.put(id, task);
		}
	}

	protected void pause(String id) {
		updateStatus(id, 2);
		// setChanged must come first or Observable drops the notification; for an unknown id get
		// returns null, which observers treat as a change to all entries.
		setChanged();
		notifyObservers(configurations.get(id));
	}

	protected void pauseAll() {
		// The lock is held for the whole walk, so the locked writers cannot add entries while the
		// entry set is iterated.
		synchronized (configLock) {
			Iterator<Entry<String, DownloadFileConfiguration>> iter = configurations
					.entrySet().iterator();
			while (iter.hasNext()) {
				Entry<String, DownloadFileConfiguration> entry = iter.next();
				entry.getValue().getDownloadEntity()
						.setStatus(2);
			}
		}
		setChanged();
		// A null payload makes each DownloadObserver reload the full map through onLoad.
		notifyObservers(null);
	}

	protected void pauseByPrefix(String prefix) {
		synchronized (configLock) {
			Iterator<Entry<String, DownloadFileConfiguration>> iter = configurations
					.entrySet().iterator();
			while (iter.hasNext()) {
				Entry<String, DownloadFileConfiguration> entry = iter.next();
				// Example: prefix "video_" matches keys "video_1" and "video_abc" but not
				// "audio_video_1".
				if (entry.getKey().startsWith(prefix)) {
					entry.getValue().getDownloadEntity()
							.setStatus(2);
				}
			}
		}
		setChanged();
		notifyObservers(null);
	}

	/**
	 * Returns -1 when the id has no configuration or the configuration has no entity.
	 */
	protected int getStatus(String url) {
		DownloadFileConfiguration configuration = configurations.get(url);
		if (configuration == null)
			return -1;
		DownloadEntity downloadEntity = configuration.getDownloadEntity();
		if (downloadEntity != null) {
			return downloadEntity.getStatus();
		} else {
			return -1;
		}
	}

	protected int getTaskCount() {
		return tasks.size();
	}

	protected DownloadTask getTask(String url) {
		return tasks.get(url);
	}

	/**
	 * Returns the map itself, not a copy, so callers see later changes and their own edits reach
	 * the manager.
	 */
	protected HashMap<String, DownloadFileConfiguration> getConfigurations() {
		return configurations;
	}

	/**
	 * Unlike addConfiguration and saveConfiguration, which only store, this also notifies
	 * observers with the configuration.
	 */
	protected void updateConfiguration(DownloadFileConfiguration configuration) {
		if (configuration == null) {
			return;
		}
		DownloadEntity downloadEntity = configuration.getDownloadEntity();
		if (downloadEntity == null || downloadEntity.getId() == null) {
			return;
		}
		synchronized (configLock) {
			configurations.put(downloadEntity.getId(), configuration);
		}
		setChanged();
		notifyObservers((Object) configuration);
	}

	protected void refresh() {
		setChanged();
		notifyObservers();
	}

	protected void start(String id) {
		updateStatus(id, 1);
		setChanged();
		notifyObservers(configurations.get(id));
	}

	protected void startAll() {
		synchronized (configLock) {
			Iterator<Entry<String, DownloadFileConfiguration>> iter = configurations
					.entrySet().iterator();
			while (iter.hasNext()) {
				Entry<String, DownloadFileConfiguration> entry = iter.next();
				entry.getValue().getDownloadEntity()
						.setStatus(1);
			}
		}
		setChanged();
		notifyObservers(null);
	}

	protected void saveConfiguration(DownloadFileConfiguration configuration) {
		DownloadEntity downloadEntity = configuration.getDownloadEntity();
		if (downloadEntity == null || downloadEntity.getId() == null) {
			return;
		}
		synchronized (configLock) {
			configurations.put(downloadEntity.getId(), configuration);
		}
	}

	protected void removeTask(String id) {
		synchronized (taskLock) {
			tasks.remove(id);
		}
		setChanged();
		// Removal sends UPDATE_ACTION instead of a configuration, so observers get onRefresh.
		notifyObservers(UPDATE_ACTION);
	}

	protected void resume(String id) {
		updateStatus(id, 5);
		setChanged();
		notifyObservers(configurations.get(id));
	}
}
