/*
 * Holds one manga entry of a book list, either converted from a GetBookListDetailBean.Manga or
 * filled through setters. The converting constructor copies the numeric flags and ids directly and
 * passes each string through StringUtils.toNonNullString. A null bean leaves every field at its
 * default.
 */
package com.soltetia.cartoon.entity;

import com.soltetia.cartoon.bean.GetBookListDetailBean;
import com.soltetia.cartoon.common.utils.StringUtils;

import java.io.Serializable;

public class BookListMangaEntity implements Serializable {

	private static final long serialVersionUID = -8212549202734741441L;

	private String mangaName;
	private String mangaCoverimageUrl;
	/**
	 * mangaId and mangaNewsectionId default to 0 for an entity made by the no-arg constructor or
	 * from a null bean, so 0 is what an unconverted entry reports.
	 */
	private int mangaId;
	private String mangaAuthor;
	/**
	 * mangaIsNewest and mangaIsOver are int flags copied unchanged from the bean; this class
	 * places no limit on their values.
	 */
	private int mangaIsNewest;
	private int mangaNewsectionId;
	private int mangaHot;
	private int mangaIsOver;
	private String mangaNewestContent;
	private String mangaContent;
	private String mangaTags;
	/**
	 * Starts false. Its accessors are named is_isCollect and set_isCollect, matching the bean's
	 * own is_isCollect getter that the constructor reads.
	 */
	private boolean isCollect = false;
	private int mangaLogoType;

	public String getMangaAuthor() {
		return mangaAuthor;
	}

	public String getMangaContent() {
		return mangaContent;
	}

	public String getMangaCoverimageUrl() {
		return mangaCoverimageUrl;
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

	public int getMangaLogoType() {
		return mangaLogoType;
	}

	public String getMangaName() {
		return mangaName;
	}

	public String getMangaNewestContent() {
		return mangaNewestContent;
	}

	public int getMangaNewsectionId() {
		return mangaNewsectionId;
	}

	public String getMangaTags() {
		return mangaTags;
	}

	public boolean is_isCollect() {
		return isCollect;
	}

	public void setMangaAuthor(String mangaAuthor) {
		this.mangaAuthor = mangaAuthor;
	}

	public void setMangaContent(String mangaContent) {
		this.mangaContent = mangaContent;
	}

	public void setMangaCoverimageUrl(String mangaCoverimageUrl) {
		this.mangaCoverimageUrl = mangaCoverimageUrl;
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

	public void setMangaLogoType(int mangaLogoType) {
		this.mangaLogoType = mangaLogoType;
	}

	public void setMangaName(String mangaName) {
		this.mangaName = mangaName;
	}

	public void setMangaNewestContent(String mangaNewestContent) {
		this.mangaNewestContent = mangaNewestContent;
	}

	public void setMangaNewsectionId(int mangaNewsectionId) {
		this.mangaNewsectionId = mangaNewsectionId;
	}

	public void setMangaTags(String mangaTags) {
		this.mangaTags = mangaTags;
	}

	public void set_isCollect(boolean _isCollect) {
		this.isCollect = _isCollect;
	}

	/**
	 * Used when the entry is filled through setters; every field keeps its default until it is
	 * set.
	 */
	public BookListMangaEntity() {}

	/**
	 * Returns before any assignment when bean is null. Otherwise the order of the copies does not
	 * matter, because each field is assigned once from its own getter.
	 */
	public BookListMangaEntity(GetBookListDetailBean.Manga bean) {
		if (bean == null)
			return;
		mangaName = StringUtils.toNonNullString(bean.getMangaName());
		mangaCoverimageUrl = StringUtils.toNonNullString(bean.getMangaCoverimageUrl());
		mangaId = bean.getMangaId();
		mangaAuthor = StringUtils.toNonNullString(bean.getMangaAuthor());
		mangaIsNewest = bean.getMangaIsNewest();
		mangaNewsectionId = bean.getMangaNewsectionId();
		mangaHot = bean.getMangaHot();
		mangaIsOver = bean.getMangaIsOver();
		mangaNewestContent = StringUtils.toNonNullString(bean.getMangaNewestContent());
		mangaContent = StringUtils.toNonNullString(bean.getMangaContent());
		mangaTags = StringUtils.toNonNullString(bean.getMangaTags());
		isCollect = bean.is_isCollect();
		mangaLogoType = bean.getMangaLogoType();

	}

}
