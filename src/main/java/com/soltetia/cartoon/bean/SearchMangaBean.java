/*
 * Holds one manga entry of a search result: name, id, cover image url, author, theme text, hotness
 * and a finished flag. Each value is set and read through plain accessors with no validation.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

public class SearchMangaBean implements Serializable {

	private static final long serialVersionUID = 859694274543879923L;
	
	private String mangaName;//漫画名
	private int mangaId;//漫画id
	private String mangaCoverImageUrl;//封面图
	private String mangaAuthor;//作者
	private String mangaTheme;//题材信息	
	/**
	 * A plain int with no bound, and it reads 0 both when the data says 0 and when it was never
	 * set.
	 */
	private int mangaHot;//热度
	/**
	 * An int rather than a boolean, so any value in the data is kept, and callers decide which
	 * numbers mean finished.
	 */
	private int mangaIsOver;//是否完结
	
	
	public String getMangaAuthor() {
		return mangaAuthor;
	}
	public String getMangaCoverImageUrl() {
		return mangaCoverImageUrl;
	}
	public int getMangaHot() {
		return mangaHot;
	}
	public int getMangaId() {
		return mangaId;
	}
	public int getMangaIsOver() {
		return mangaIsOver;
	}
	public String getMangaName() {
		return mangaName;
	}
	public String getMangaTheme() {
		return mangaTheme;
	}
	public void setMangaAuthor(String mangaAuthor) {
		this.mangaAuthor = mangaAuthor;
	}
	public void setMangaCoverImageUrl(String mangaCoverImageUrl) {
		this.mangaCoverImageUrl = mangaCoverImageUrl;
	}
	public void setMangaHot(int mangaHot) {
		this.mangaHot = mangaHot;
	}
	public void setMangaId(int mangaId) {
		this.mangaId = mangaId;
	}
	public void setMangaIsOver(int mangaIsOver) {
		this.mangaIsOver = mangaIsOver;
	}
	public void setMangaName(String mangaName) {
		this.mangaName = mangaName;
	}
	public void setMangaTheme(String mangaTheme) {
		this.mangaTheme = mangaTheme;
	}
}
