/*
 * Pairs one watcher's int id with a head image URL string in a serializable record whose toString
 * prints both for logging.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

/**
 * IM，展示在线观众
 */
public class WatcherBean implements Serializable {
	private static final long serialVersionUID = -1496495815987009437L;

	/**
	 * 用户id
	 */
	private int watcherId;

	/**
	 * 头像url
	 */
	private String watcherHeadimageUrl;

	public String getWatcherHeadimageUrl() {
		return watcherHeadimageUrl;
	}

	public int getWatcherId() {
		return watcherId;
	}

	public void setWatcherHeadimageUrl(String watcherHeadimageUrl) {
		this.watcherHeadimageUrl = watcherHeadimageUrl;
	}

	/**
	 * The id defaults to 0 and is stored as given; the class does not reject zero or negative
	 * values.
	 */
	public void setWatcherId(int watcherId) {
		this.watcherId = watcherId;
	}

	@Override
	public String toString() {
		return "WatcherBean{" + "watcherId=" + watcherId + ", watcherHeadimageUrl='" + watcherHeadimageUrl + '\'' + '}';
	}
}
