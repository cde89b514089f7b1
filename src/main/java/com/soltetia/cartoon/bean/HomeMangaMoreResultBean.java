/*
 * Summarizes one comic in a listing as a Serializable object: author, cover, creation and
 * newest-chapter time strings, several int status values and a read flag, each behind a plain
 * getter/setter pair.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

public class HomeMangaMoreResultBean implements Serializable{

	/**
	 * Fixed version id; changing it breaks deserialization of stored instances.
	 */
	private static final long serialVersionUID = -7157684607951063585L;
	
	private String mangaAuthor;
	private String mangaCoverimageUrl;
	/**
	 * Time values are kept as raw strings; their format is neither parsed nor checked here.
	 */
	private String mangaCreateTime;
	private int mangaHot;
	private int mangaId;
	/**
	 * The int status fields default to 0 when not supplied. Unlike isRead, they have no sentinel
	 * that separates an absent value from a real 0.
	 */
	private int mangaIsNewest;
	private int mangaIsOver;
	private String mangaName;
	private String mangaNewestContent;
	private String mangaNewestTime;
	private int mangaNewsectionId;
	/**
	 * Starts at -1 rather than 0, so after construction a caller can tell "no read state supplied"
	 * (-1) from unread (0) and read (1). setIsRead does not restrict values, so any int can
	 * replace it.
	 */
	private int isRead = -1;// 是否读过完结话数 1：已读 0：未读
	
	public int getIsRead() {
		return isRead;
	}
	
	public String getMangaAuthor() {
		return mangaAuthor;
	}
	
	public String getMangaCoverimageUrl() {
		return mangaCoverimageUrl;
	}
	
	public String getMangaCreateTime() {
		return mangaCreateTime;
	}
	
	public int getMangaHot() {
		return mangaHot;
	}
	
	public int getMangaId() {
		return mangaId;
	}
	
	public int getMangaIsNewest() {
		return mangaIsNewest;
	}
	
	public int getMangaIsOver() {
		return mangaIsOver;
	}
	
	public String getMangaName() {
		return mangaName;
	}
	
	public String getMangaNewestContent() {
		return mangaNewestContent;
	}
	
	public String getMangaNewestTime() {
		return mangaNewestTime;
	}
	
	public int getMangaNewsectionId() {
		return mangaNewsectionId;
	}

	public void setIsRead(int isRead) {
		this.isRead = isRead;
	}
	
	public void setMangaAuthor(String mangaAuthor) {
		this.mangaAuthor = mangaAuthor;
	}
	
	public void setMangaCoverimageUrl(String mangaCoverimageUrl) {
		this.mangaCoverimageUrl = mangaCoverimageUrl;
	}
	
	public void setMangaCreateTime(String mangaCreateTime) {
		this.mangaCreateTime = mangaCreateTime;
	}
	
	public void setMangaHot(int mangaHot) {
		this.mangaHot = mangaHot;
	}
	
	public void setMangaId(int mangaId) {
		this.mangaId = mangaId;
	}
	
	public void setMangaIsNewest(int mangaIsNewest) {
		this.mangaIsNewest = mangaIsNewest;
	}
	
	public void setMangaIsOver(int mangaIsOver) {
		this.mangaIsOver = mangaIsOver;
	}
	
	public void setMangaName(String mangaName) {
		this.mangaName = mangaName;
	}
	
	public void setMangaNewestContent(String mangaNewestContent) {
		this.mangaNewestContent = mangaNewestContent;
	}
	
	public void setMangaNewestTime(String mangaNewestTime) {
		this.mangaNewestTime = mangaNewestTime;
	}
	
	public void setMangaNewsectionId(int mangaNewsectionId) {
		this.mangaNewsectionId = mangaNewsectionId;
	}
	
}
