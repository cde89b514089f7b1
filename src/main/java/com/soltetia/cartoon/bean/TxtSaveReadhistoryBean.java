/*
 * Serializable record of one reading-progress update to upload: which book, which section and
 * where in it, plus a timestamp string, an update type and the isShowMoment flag. Accessors assign
 * and return the fields directly; nothing ties sectionId to bookId or checks that sectionLocation
 * is in range.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

/**
 * 上传记录表实体
 */
public class TxtSaveReadhistoryBean implements Serializable {
	private static final long serialVersionUID = -6091344246327670226L;
	/**
	 * 漫画pk
	 */
	private int bookId;
	/**
	 * 章节pk
	 */
	private long sectionId;
	/**
	 * 页数
	 */
	private long sectionLocation;
	/**
	 * LastUpdateTimestamp
	 */
	private String lastUpdateTimestamp;
	/**
	 * updateType
	 */
	private int updateType;
	private int isShowMoment;// 是否对关注用户显示最近在看

	public int getBookId() {
		return bookId;
	}

	public int getIsShowMoment() {
		return isShowMoment;
	}

	public String getLastUpdateTimestamp() {
		return lastUpdateTimestamp;
	}

	public long getSectionId() {
		return sectionId;
	}

	public long getSectionLocation() {
		return sectionLocation;
	}

	public int getUpdateType() {
		return updateType;
	}

	public void setBookId(int bookId) {
		this.bookId = bookId;
	}

	/**
	 * Writes its argument, named isFav, into isShowMoment; this class has no isFav field.
	 */
	public void setIsShowMoment(int isFav) {
		isShowMoment = isFav;
	}

	public void setLastUpdateTimestamp(String lastUpdateTimestamp) {
		this.lastUpdateTimestamp = lastUpdateTimestamp;
	}

	public void setSectionId(long sectionId) {
		this.sectionId = sectionId;
	}

	/**
	 * The value arrives as currentPage and is stored unchanged in sectionLocation, a long, so an
	 * int page number widens without loss.
	 */
	public void setSectionLocation(long currentPage) {
		this.sectionLocation = currentPage;
	}

	public void setUpdateType(int updateType) {
		this.updateType = updateType;
	}

	@Override
	public String toString() {
		return "TxtSaveReadhistoryBean{" + "bookId=" + bookId + ", sectionId=" + sectionId + ", sectionLocation="
				+ sectionLocation + ", lastUpdateTimestamp='" + lastUpdateTimestamp + '\'' + ", updateType="
				+ updateType + '}';
	}
}
