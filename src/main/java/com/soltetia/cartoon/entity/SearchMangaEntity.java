/*
 * Holds a Serializable search result for one manga: name, cover URL, id, author, theme, finished
 * flag and heat value. The SearchMangaBean constructor copies all seven fields, passing the four
 * Strings through StringUtils.toNonNullString and copying the three ints as they are. toString
 * prints every field.
 */
package com.soltetia.cartoon.entity;

import com.soltetia.cartoon.bean.SearchMangaBean;
import com.soltetia.cartoon.common.utils.StringUtils;

import java.io.Serializable;

public class SearchMangaEntity implements Serializable {

	/**
	 * Fixed serialization version. Instances stored or passed with a different value fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = 3909445921258295098L;

	/** 漫画名称 */
	private String mangaName;
	/** 漫画封面URL */
	private String mangaConverimageUrl;
	/** 漫画id */
	private int mangaId;
	/** 漫画作者 */
	private String mangaAuthor;
	/** 漫画题材 */
	private String mangaTheme;
	/** 是否完结 */
	private int mangaIsOver;
	/** 漫画热度 */
	private int mangaHot;

	/**
	 * With this constructor, the four Strings start null and the three ints start at 0 until
	 * setters run.
	 */
	public SearchMangaEntity() {
		super();
	}

	public String getMangaAuthor() {
		return mangaAuthor;
	}

	/**
	 * The field is spelled mangaConverimageUrl and is filled from the bean's
	 * getMangaCoverImageUrl. The getter and setter keep the field's spelling.
	 */
	public String getMangaConverimageUrl() {
		return mangaConverimageUrl;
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

	public void setMangaConverimageUrl(String mangaConverimageUrl) {
		this.mangaConverimageUrl = mangaConverimageUrl;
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

	@Override
	public String toString() {
		// Strings are quoted and ints are not. A bean with mangaId 5 and a null theme prints
		// mangaId=5 and mangaTheme='null'.
		return "SearchMangaEntity{" +
				"mangaName='" + mangaName + '\'' +
				", mangaConverimageUrl='" + mangaConverimageUrl + '\'' +
				", mangaId=" + mangaId +
				", mangaAuthor='" + mangaAuthor + '\'' +
				", mangaTheme='" + mangaTheme + '\'' +
				", mangaIsOver=" + mangaIsOver +
				", mangaHot=" + mangaHot +
				'}';
	}

	public SearchMangaEntity(SearchMangaBean bean) {
		super();
		// A null bean returns early and every field keeps its default.
		if(bean == null)
			return;
		// Assignments run in a different order from the declarations, but each one is independent,
		// so the order has no effect.
		this.mangaAuthor = StringUtils.toNonNullString(bean.getMangaAuthor());
		this.mangaConverimageUrl = StringUtils.toNonNullString(bean.getMangaCoverImageUrl());
		this.mangaHot = bean.getMangaHot();
		this.mangaId = bean.getMangaId();
		this.mangaName = StringUtils.toNonNullString(bean.getMangaName());
		this.mangaTheme = StringUtils.toNonNullString(bean.getMangaTheme());
		this.mangaIsOver = bean.getMangaIsOver();
	}
}
