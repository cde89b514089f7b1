/*
 * Carries one recommended manga for a detail page: its id, name, author, theme, cover image URL, a
 * finished flag and a display-style code. Every member is a plain getter or setter with no checks.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

/**
 * 漫画详情页推荐数据
 */
public class MangaRecommendBean implements Serializable {

	/**
	 * A fixed version id lets stored or passed instances still deserialize after the class is
	 * recompiled.
	 */
	private static final long serialVersionUID = 1465589128093104198L;

	/**
	 * 漫画名字
	 */
	public String getMangaName() {
		return mangaName;
	}

	/**
	 * 漫画名字
	 */
	public void setMangaName(String mMangaName) {
		this.mangaName = mMangaName;
	}

	private String mangaName;
	/**
	 * The finished state and showType are int codes rather than booleans, and this class gives no
	 * meaning to their values.
	 */
	private int mangaIsOver;
	private int mangaId;
	private int showType;
	private String mangaTheme;
	private String mangaAuthor;
	private String mangaCoverimageUrl;

	public String getMangaAuthor() {
		return mangaAuthor;
	}

	public void setMangaAuthor(String mangaAuthor) {
		this.mangaAuthor = mangaAuthor;
	}

	public int getMangaId() {
		return mangaId;
	}

	public void setMangaId(int mangaId) {
		this.mangaId = mangaId;
	}

	public String getMangaCoverimageUrl() {
		return mangaCoverimageUrl;
	}

	public void setMangaCoverimageUrl(String mangaCoverimageUrl) {
		this.mangaCoverimageUrl = mangaCoverimageUrl;
	}

	public int getMangaIsOver() {
		return mangaIsOver;
	}

	public void setMangaIsOver(int mangaIsOver) {
		this.mangaIsOver = mangaIsOver;
	}


	public int getShowType() {
		return showType;
	}

	public void setShowType(int showType) {
		this.showType = showType;
	}

	public String getMangaTheme() {
		return mangaTheme;
	}

	public void setMangaTheme(String mangaTheme) {
		this.mangaTheme = mangaTheme;
	}
}
