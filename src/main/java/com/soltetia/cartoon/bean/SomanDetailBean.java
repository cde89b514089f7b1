/*
 * Holds the basic details of one soman work for a detail view: id, name, cover url, newest section
 * name, newest time string, and the linked manga's type and id. Accessors store and return these
 * values with no checks.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

public class SomanDetailBean implements Serializable {

//	\"somanId\" : 同人id,
//			\"somanName\" : 同人作品名称,
//			\"somanCoverimageUrl\" : 同人作品封面图片路径,
//			\"somanNewsectionName\" : 最新章节标题,
//			\"somanNewestTime\" : 最新更新时间,
//			\"somanMangaType\" : 同人作品对应的漫画类型,
//			\"somanMangaId\" : 同人作品对应的漫画id

	// 同人语部分基本资料
	private String somanId;
	/**
	 * The soman id above is a String, while the linked manga id below is an int, so the two ids
	 * cannot be compared or swapped directly.
	 */
	private String somanName;
	private String somanCoverimageUrl;
	private String somanNewsectionName;
	/**
	 * Kept as text with no parsing, so any format the data uses passes through unchanged.
	 */
	private String somanNewestTime;
	private int somanMangaType;
	private int somanMangaId;

	public String getSomanCoverimageUrl() {
		return somanCoverimageUrl;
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

	public String getSomanNewestTime() {
		return somanNewestTime;
	}

	public String getSomanNewsectionName() {
		return somanNewsectionName;
	}

	public void setSomanCoverimageUrl(String somanCoverimageUrl) {
		this.somanCoverimageUrl = somanCoverimageUrl;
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

	public void setSomanNewestTime(String somanNewestTime) {
		this.somanNewestTime = somanNewestTime;
	}

	public void setSomanNewsectionName(String somanNewsectionName) {
		this.somanNewsectionName = somanNewsectionName;
	}
	
	
}
