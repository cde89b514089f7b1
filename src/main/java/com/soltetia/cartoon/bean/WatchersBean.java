/*
 * Groups a list of WatcherBean entries with a separate watchingCount in one serializable object.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;
import java.util.List;

/**
 * IM，展示在线观众
 */
public class WatchersBean implements Serializable {
	private static final long serialVersionUID = 3568620143640481557L;

	/**
	 * watchers对象
	 */
	private List<WatcherBean> watchers;
	/**
	 * 在看人数
	 */
	private int watchingCount;

	public List<WatcherBean> getWatchers() {
		return watchers;
	}

	public int getWatchingCount() {
		return watchingCount;
	}

	public void setWatchers(List<WatcherBean> watchers) {
		this.watchers = watchers;
	}

	/**
	 * The count is set independently of the list, so it need not equal watchers.size(); a null
	 * list is also kept as is.
	 */
	public void setWatchingCount(int watchingCount) {
		this.watchingCount = watchingCount;
	}
}
