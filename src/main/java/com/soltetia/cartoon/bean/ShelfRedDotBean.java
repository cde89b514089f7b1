/*
 * Holds the shelf red-dot reply: an int flag for whether the user's shelf has updated manga, and a
 * time string for the newest section, stored without parsing.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

public class ShelfRedDotBean implements Serializable {

	private String lastMangaNewestTime;// 30天内的最新章节的上传时间
	private int showRedDot;//此用户是否在书架上有更新后的漫画

	public String getLastMangaNewestTime() {
		return lastMangaNewestTime;
	}

	public int getShowRedDot() {
		return showRedDot;
	}

	public void setLastMangaNewestTime(String lastMangaNewestTime) {
		this.lastMangaNewestTime = lastMangaNewestTime;
	}

	public void setShowRedDot(int showRedDot) {
		this.showRedDot = showRedDot;
	}
}
