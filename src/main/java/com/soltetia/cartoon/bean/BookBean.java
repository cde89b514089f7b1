/*
 * Holds one book's details as a Serializable value object with a getter and a setter for each
 * field and no other logic, so each getter returns exactly what its setter last stored; reference
 * fields start null and numeric fields start 0.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

public class BookBean implements Serializable{
	private String bookAuthor;
	private String bookCategorys;
	private String bookContent;
	private String bookCoverimageUrl;
	/**
	 * Create time, grade, categories and newest time are all kept as strings; nothing here parses
	 * or checks their format.
	 */
	private String bookCreateTime;
	private String bookGrade;
	/**
	 * bookHot, bookId and bookIsOver are ints, so a value that was never set reads as 0 rather
	 * than as missing.
	 */
	private int bookHot;
	private int bookId;
	private int bookIsOver;
	private String bookName;
	private String bookNewestContent;
	private String bookNewestTime;
	/**
	 * This is the only long field; the other numeric fields are int.
	 */
	private long bookNewsectionId;
	private int sectionIsNewest;

	public String getBookAuthor() {
		return bookAuthor;
	}

	public String getBookCategorys() {
		return bookCategorys;
	}

	public String getBookContent() {
		return bookContent;
	}

	public String getBookCoverimageUrl() {
		return bookCoverimageUrl;
	}

	public String getBookCreateTime() {
		return bookCreateTime;
	}

	public String getBookGrade() {
		return bookGrade;
	}

	public int getBookHot() {
		return bookHot;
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

	public String getBookNewestContent() {
		return bookNewestContent;
	}

	public String getBookNewestTime() {
		return bookNewestTime;
	}

	public long getBookNewsectionId() {
		return bookNewsectionId;
	}

	public int getSectionIsNewest() {
		return sectionIsNewest;
	}

	public void setBookAuthor(String bookAuthor) {
		this.bookAuthor = bookAuthor;
	}

	/**
	 * The parameter is named cartoonCategorys, but its value goes into bookCategorys unchanged.
	 */
	public void setBookCategorys(String cartoonCategorys) {
		this.bookCategorys = cartoonCategorys;
	}

	public void setBookContent(String bookContent) {
		this.bookContent = bookContent;
	}

	public void setBookCoverimageUrl(String bookCoverimageUrl) {
		this.bookCoverimageUrl = bookCoverimageUrl;
	}

	public void setBookCreateTime(String bookCreateTime) {
		this.bookCreateTime = bookCreateTime;
	}

	public void setBookGrade(String bookGrade) {
		this.bookGrade = bookGrade;
	}

	public void setBookHot(int bookHot) {
		this.bookHot = bookHot;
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

	public void setBookNewestContent(String bookNewestContent) {
		this.bookNewestContent = bookNewestContent;
	}

	public void setBookNewestTime(String bookNewestTime) {
		this.bookNewestTime = bookNewestTime;
	}

	public void setBookNewsectionId(long bookNewsectionId) {
		this.bookNewsectionId = bookNewsectionId;
	}

	/**
	 * Stores into sectionIsNewest, the one field without the book prefix, even though the
	 * parameter keeps that prefix.
	 */
	public void setSectionIsNewest(int bookSectionIsNewest) {
		this.sectionIsNewest = bookSectionIsNewest;
	}
	
}
