/*
 * Plain serializable holder for six fields: an id, a name, an HTML form of the name, an author, an
 * is-over int and a section-type int, read and written only through getters and setters with no
 * checks.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

public class KeywordMatchBean implements Serializable {
	private static final long	serialVersionUID	= -1047169393754927037L;
	private String				mangaAuthor;
	private int					mangaId;
	private int					mangaIsOver;
	private String				mangaName;
	/**
	 * Kept beside mangaName as a separate string; nothing here derives one from the other, so each
	 * must be set on its own.
	 */
	private String				mangaNameHtml;
	private int					mangaSectionType;

	public String getMangaAuthor() {
		return mangaAuthor;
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

	public String getMangaNameHtml() {
		return mangaNameHtml;
	}

	public int getMangaSectionType() {
		return mangaSectionType;
	}

	public void setMangaAuthor(String mangaAuthor) {
		this.mangaAuthor = mangaAuthor;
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

	public void setMangaNameHtml(String mangaNameHtml) {
		this.mangaNameHtml = mangaNameHtml;
	}

	public void setMangaSectionType(int mangaSectionType) {
		this.mangaSectionType = mangaSectionType;
	}

}
