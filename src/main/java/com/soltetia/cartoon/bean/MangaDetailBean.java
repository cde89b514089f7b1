/*
 * Holds one comic's detail record as sixteen plain fields, each with a getter and setter that pass
 * the value through unchanged. Nothing is validated or derived: the time, grade and section fields
 * stay as text, and the flag and type fields are raw ints. No field has an initializer, so on a
 * new instance all seven ints read 0 and all nine Strings read null.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

/**
 * 漫画详情
 *
 */
public class MangaDetailBean implements Serializable {
	/**
	 * Kept constant so serialized copies still read back when fields are added compatibly; a
	 * different number makes older streams fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 8400573338859530749L;
	private String mangaAuthor;
	private String mangaCoverimageUrl;
	/**
	 * Stored as a String, so any numeric comparison or sort needs parsing by the caller, and a
	 * value that is not a number passes in unchanged.
	 */
	private String mangaGrade;
	private String mangaHideReason;
	private int mangaHot;
	/**
	 * Reads 0 when unset, so here a 0 cannot be told apart from a missing id.
	 */
	private int mangaId;
	private int mangaIsHaveOtherSource; // int 是否拥有不同名称但内容相同的漫画 1拥有 0没有
	private int mangaIsNewest;
	private int mangaIsOver;
	private String mangaName;
	/**
	 * Kept as text in whatever form it arrives; this class does not parse it, so its format is set
	 * by whoever fills it.
	 */
	private String mangaNewestTime;
	private String mangaNewsectionName;
	private String mangaNewsectionTitle;
	private int mangaSectionType;
	private String mangaTheme;
	private int mangaType;

	public String getMangaAuthor() {
		return mangaAuthor;
	}

	public String getMangaCoverimageUrl() {
		return mangaCoverimageUrl;
	}

	public String getMangaGrade() {
		return mangaGrade;
	}

	public String getMangaHideReason() {
		return mangaHideReason;
	}

	public int getMangaHot() {
		return mangaHot;
	}

	public int getMangaId() {
		return mangaId;
	}

	public int getMangaIsHaveOtherSource() {
		return mangaIsHaveOtherSource;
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

	public String getMangaNewestTime() {
		return mangaNewestTime;
	}

	public String getMangaNewsectionName() {
		return mangaNewsectionName;
	}

	public String getMangaNewsectionTitle() {
		return mangaNewsectionTitle;
	}

	public int getMangaSectionType() {
		return mangaSectionType;
	}

	public String getMangaTheme() {
		return mangaTheme;
	}

	public int getMangaType() {
		return mangaType;
	}

	public void setMangaAuthor(String mangaAuthor) {
		this.mangaAuthor = mangaAuthor;
	}

	public void setMangaCoverimageUrl(String mangaCoverimageUrl) {
		this.mangaCoverimageUrl = mangaCoverimageUrl;
	}

	public void setMangaGrade(String mangaGrade) {
		this.mangaGrade = mangaGrade;
	}

	public void setMangaHideReason(String mangaHideReason) {
		this.mangaHideReason = mangaHideReason;
	}

	public void setMangaHot(int mangaHot) {
		this.mangaHot = mangaHot;
	}

	public void setMangaId(int mangaId) {
		this.mangaId = mangaId;
	}

	public void setMangaIsHaveOtherSource(int mangaIsHaveOtherSource) {
		this.mangaIsHaveOtherSource = mangaIsHaveOtherSource;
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

	public void setMangaNewestTime(String mangaNewestTime) {
		this.mangaNewestTime = mangaNewestTime;
	}

	public void setMangaNewsectionName(String mangaNewsectionName) {
		this.mangaNewsectionName = mangaNewsectionName;
	}

	public void setMangaNewsectionTitle(String mangaNewsectionTitle) {
		this.mangaNewsectionTitle = mangaNewsectionTitle;
	}

	public void setMangaSectionType(int mangaSectionType) {
		this.mangaSectionType = mangaSectionType;
	}

	public void setMangaTheme(String mangaTheme) {
		this.mangaTheme = mangaTheme;
	}

	public void setMangaType(int mangaType) {
		this.mangaType = mangaType;
	}

}
