/*
 * Carries one recommended book as a serializable record of its id, name, author, cover URL, theme,
 * completion flag and a showType number, with direct getters and setters and no validation.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

public class TxtRecommendBean implements Serializable {
	private static final long serialVersionUID = 4022344139103225975L;
	private String bookAuthor;
	private String bookCoverimageUrl;
	private int bookId;
	private int bookIsOver;
	private String bookName;
	private String bookTheme;
	/**
	 * Stored as a bare int; the class attaches no meaning to its values and keeps any number set,
	 * including the default 0 when no setter runs.
	 */
	private int showType;

	public String getBookAuthor() {
		return bookAuthor;
	}

	public String getBookCoverimageUrl() {
		return bookCoverimageUrl;
	}

	public int getBookId() {
		return bookId;
	}

	public int getBookIsOver() {
		return bookIsOver;
	}

	public String getBookName() {
		return bookName;
	}

	public String getBookTheme() {
		return bookTheme;
	}

	public int getShowType() {
		return showType;
	}

	public void setBookAuthor(String bookAuthor) {
		this.bookAuthor = bookAuthor;
	}

	public void setBookCoverimageUrl(String bookCoverimageUrl) {
		this.bookCoverimageUrl = bookCoverimageUrl;
	}

	public void setBookId(int bookId) {
		this.bookId = bookId;
	}

	public void setBookIsOver(int bookIsOver) {
		this.bookIsOver = bookIsOver;
	}

	public void setBookName(String bookName) {
		this.bookName = bookName;
	}

	public void setBookTheme(String bookTheme) {
		this.bookTheme = bookTheme;
	}

	public void setShowType(int showType) {
		this.showType = showType;
	}

}
