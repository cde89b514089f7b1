/*
 * Serializable record of one bookshelf change to upload: the book id, a timestamp string, an
 * update type, the isFav shelf flag and the isShowMoment flag, each set and read through plain
 * accessors.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

/**
 * 上传书架关注记录
 */
public class TxtSaveCollectBean implements Serializable {
	private static final long serialVersionUID = 7903203063146736589L;
	private int bookId;
	/**
	 * LastUpdateTimestamp
	 */
	private String lastUpdateTimestamp;
	/**
	 * updateType
	 */
	private int updateType;
	private int isFav;// 书架:1收藏，0取消收藏
	private int isShowMoment;// 是否对关注用户显示最近在看

	public int getBookId() {
		return bookId;
	}

	public int getIsFav() {
		return isFav;
	}

	public int getIsShowMoment() {
		return isShowMoment;
	}

	public String getLastUpdateTimestamp() {
		return lastUpdateTimestamp;
	}

	public int getUpdateType() {
		return updateType;
	}

	public void setBookId(int bookId) {
		this.bookId = bookId;
	}

	public void setIsFav(int isFav) {
		this.isFav = isFav;
	}

	/**
	 * The argument is named isFav but is written only into isShowMoment; the isFav field is
	 * changed solely through setIsFav.
	 */
	public void setIsShowMoment(int isFav) {
		isShowMoment = isFav;
	}

	public void setLastUpdateTimestamp(String lastUpdateTimestamp) {
		this.lastUpdateTimestamp = lastUpdateTimestamp;
	}

	public void setUpdateType(int updateType) {
		this.updateType = updateType;
	}

	@Override
	public String toString() {
		// Only bookId, lastUpdateTimestamp and updateType appear here, so isFav and isShowMoment
		// never show up in logged output.
		return "TxtSaveCollectBean{" + "bookId=" + bookId + ", lastUpdateTimestamp='" + lastUpdateTimestamp + '\''
				+ ", updateType=" + updateType + '}';
	}
}
