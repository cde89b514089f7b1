/*
 * Serializable record of one bookshelf entry to upload. It describes a manga by a string somanId,
 * an int somanMangaId, its type, name and cover URL, together with the isFav flag, a timestamp
 * string and an update type. Accessors read and assign fields directly with no checks.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

/**
 * 上传书架关注之前记录
 */
public class UpSomanCollectInfo implements Serializable {
	private int isFav;
	private String lastUpdateTimestamp;
	private String somanId;
	/**
	 * 封面图片普通url
	 */
	private String somanUrl;
	/**
	 * 漫画类型：0连载漫画，1单行本
	 */
	private int somanMangaType;
	/**
	 * 漫画id
	 */
	private int somanMangaId;
	private String somanName;

	private int updateType;


	public int getIsFav() {
		return isFav;
	}

	public String getLastUpdateTimestamp() {
		return lastUpdateTimestamp;
	}

	public String getSomanId() {
		return somanId;
	}

	public int getSomanMangaId() {
		return somanMangaId;
	}

	public int getSomanMangaType() {
		return somanMangaType;
	}

	public String getSomanName() {
		return somanName;
	}

	public String getSomanUrl() {
		return somanUrl;
	}

	public int getUpdateType() {
		return updateType;
	}

	public void setIsFav(int isFav) {
		this.isFav = isFav;
	}

	public void setLastUpdateTimestamp(String lastUpdateTimestamp) {
		this.lastUpdateTimestamp = lastUpdateTimestamp;
	}

	public void setSomanId(String somanId) {
		this.somanId = somanId;
	}

	public void setSomanMangaId(int somanMangaId) {
		this.somanMangaId = somanMangaId;
	}

	public void setSomanMangaType(int somanMangaType) {
		this.somanMangaType = somanMangaType;
	}

	public void setSomanName(String somanName) {
		this.somanName = somanName;
	}

	public void setSomanUrl(String somanUrl) {
		this.somanUrl = somanUrl;
	}

	public void setUpdateType(int updateType) {
		this.updateType = updateType;
	}

	/**
	 * isFav is not part of this text, so two entries that differ only in that flag log
	 * identically.
	 */
	@Override
	public String toString() {
		return "UpSomanCollectInfo{" +
				"somanId='" + somanId + '\'' +
				", somanUrl='" + somanUrl + '\'' +
				", somanMangaType=" + somanMangaType +
				", somanMangaId=" + somanMangaId +
				", somanName='" + somanName + '\'' +
				", lastUpdateTimestamp='" + lastUpdateTimestamp + '\'' +
				", updateType=" + updateType +
				'}';
	}
}
