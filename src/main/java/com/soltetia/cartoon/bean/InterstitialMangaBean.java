/*
 * Holds one manga promotion entry: ids, name, an image URL with its width and height, a dislike
 * ratio, a map of show ratios, a last show time and a version string. Every accessor only stores
 * or returns its field, and toString builds a one-line dump of all ten fields for logging.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;
import java.util.HashMap;

public class InterstitialMangaBean implements Serializable {

	private static final long		serialVersionUID	= 5180974869688918313L;


	private int						mangaId;

	private String					propagandaImageUrl;

	private String					mangaName;

	private int						mangaSectionId;

	/**
	 * An int read as given; no range is checked here.
	 */
	private int					dislikeRatio;

	private int						propagandaImageWidth;

	private int						propagandaImageHeight;

	/**
	 * get returns null for an absent key, and unboxing that into an int throws
	 * NullPointerException; the map itself is null until setShowRatio runs, and the getter returns
	 * the stored map, not a copy.
	 */
	private HashMap<Integer, Integer> showRatio;

	/**
	 * A long, unlike the int fields; it changes only through setLastShowTime and is never updated
	 * by the bean itself.
	 */
	private long					lastShowTime;
	private String					version;

	public int getDislikeRatio() {
		return dislikeRatio;
	}

	public long getLastShowTime() {
		return lastShowTime;
	}


	public int getMangaId() {
		return mangaId;
	}


	public String getMangaName() {
		return mangaName;
	}

	public int getMangaSectionId() {
		return mangaSectionId;
	}

	public int getPropagandaImageHeight() {
		return propagandaImageHeight;
	}

	public String getPropagandaImageUrl() {
		return propagandaImageUrl;
	}

	public int getPropagandaImageWidth() {
		return propagandaImageWidth;
	}

	public HashMap<Integer, Integer> getShowRatio() {
		return showRatio;
	}

	public String getVersion() {
		return version;
	}

	public void setDislikeRatio(int dislikeRatio) {
		this.dislikeRatio = dislikeRatio;
	}

	public void setLastShowTime(long lastShowTime) {
		this.lastShowTime = lastShowTime;
	}

	public void setMangaId(int mangaId) {
		this.mangaId = mangaId;
	}


	public void setMangaName(String mangaName) {
		this.mangaName = mangaName;
	}

	public void setMangaSectionId(int mangaSectionId) {
		this.mangaSectionId = mangaSectionId;
	}

	public void setPropagandaImageHeight(int propagandaImageHeight) {
		this.propagandaImageHeight = propagandaImageHeight;
	}

	public void setPropagandaImageUrl(String propagandaImageUrl) {
		this.propagandaImageUrl = propagandaImageUrl;
	}

	public void setPropagandaImageWidth(int propagandaImageWidth) {
		this.propagandaImageWidth = propagandaImageWidth;
	}

	public void setShowRatio(HashMap<Integer, Integer> showRatio) {
		this.showRatio = showRatio;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	@Override
	public String toString() {
		// String fields are wrapped in single quotes, so a null one prints as 'null', while the
		// map prints through HashMap.toString in its own iteration order.
		return "InterstitialMangaBean{" + "mangaId=" + mangaId + ", propagandaImageUrl='"
				+ propagandaImageUrl + '\'' + ", mangaName='" + mangaName + '\'' + ", mangaSectionId="
				+ mangaSectionId + ", dislikeRatio=" + dislikeRatio + ", propagandaImageWidth="
				+ propagandaImageWidth + ", propagandaImageHeight=" + propagandaImageHeight + ", showRatio="
				+ showRatio + ", lastShowTime=" + lastShowTime + ", version='" + version + '\'' + '}';
	}


}
