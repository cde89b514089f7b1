/*
 * Holds one reading-history entry as a plain serializable record. Details of a book, such as
 * author, cover URL, serialization flags and its newest section, sit next to the reader's own
 * position in it, given by sectionId, sectionLocation, sectionName and sectionTitle. Every field
 * has a getter and a setter that read or assign it directly, with no checks, defaults or derived
 * values, so whatever a caller or a deserializer puts in comes back out unchanged, nulls included.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

public class TxtReadhistoryInfoBean implements Serializable {
	/**
	 * Fixing this value keeps the class's serialized form stable; changing it makes streams
	 * written with the old value fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = -7070795210912549434L;

	private String bookAuthor;
	private String bookCoverimageUrl;
	private String bookHideReason;
	/**
	 * The book is keyed by an int, while sectionId and sectionLocation below are longs, so
	 * narrowing a section value to int needs an explicit cast and can overflow above
	 * Integer.MAX_VALUE.
	 */
	private int bookId;
	/**
	 * This and the other int flags below (bookIsOver, bookIsSerialize, isAdd, isCache,
	 * isshowmoment) are stored as raw numbers; the class never maps them to booleans, so any int
	 * is kept as given, including values outside the expected set.
	 */
	private int bookIsNewest;
	private int bookIsOver;
	private int bookIsSerialize;
	/**
	 * Time values here and in lastUpdateTimestamp are kept as strings and are never parsed, so
	 * their format is whatever the producer supplied, and an empty or null value passes straight
	 * through.
	 */
	private String bookLastUpdatetime;
	private String bookName;
	private String bookNewsectionName;
	private String bookNewsectionTitle;
	private int bookSectionType;
	private String bookSectionUrl;
	private int isAdd;

	private int isCache;
	private int isshowmoment;
	private String lastUpdateTimestamp;
	private long sectionId;
	private long sectionLocation;
	private String sectionName;
	private String sectionTitle;

	public String getBookAuthor() {
		return bookAuthor;
	}

	public String getBookCoverimageUrl() {
		return bookCoverimageUrl;
	}

	public String getBookHideReason() {
		return bookHideReason;
	}

	public int getBookId() {
		return bookId;
	}

	public int getBookIsNewest() {
		return bookIsNewest;
	}

	public int getBookIsOver() {
		return bookIsOver;
	}

	public int getBookIsSerialize() {
		return bookIsSerialize;
	}

	public String getBookLastUpdatetime() {
		return bookLastUpdatetime;
	}

	public String getBookName() {
		return bookName;
	}

	public String getBookNewsectionName() {
		return bookNewsectionName;
	}

	public String getBookNewsectionTitle() {
		return bookNewsectionTitle;
	}

	public int getBookSectionType() {
		return bookSectionType;
	}

	public String getBookSectionUrl() {
		return bookSectionUrl;
	}

	public int getIsAdd() {
		return isAdd;
	}

	public int getIsCache() {
		return isCache;
	}

	public int getIsshowmoment() {
		return isshowmoment;
	}

	public String getLastUpdateTimestamp() {
		return lastUpdateTimestamp;
	}

	public long getSectionId() {
		return sectionId;
	}

	public long getSectionLocation() {
		return sectionLocation;
	}

	public String getSectionName() {
		return sectionName;
	}

	public String getSectionTitle() {
		return sectionTitle;
	}

	public void setBookAuthor(String bookAuthor) {
		this.bookAuthor = bookAuthor;
	}

	public void setBookCoverimageUrl(String bookCoverimageUrl) {
		this.bookCoverimageUrl = bookCoverimageUrl;
	}

	public void setBookHideReason(String bookHideReason) {
		this.bookHideReason = bookHideReason;
	}

	public void setBookId(int bookId) {
		this.bookId = bookId;
	}

	public void setBookIsNewest(int bookIsNewest) {
		this.bookIsNewest = bookIsNewest;
	}

	public void setBookIsOver(int bookIsOver) {
		this.bookIsOver = bookIsOver;
	}

	public void setBookIsSerialize(int bookIsSerialize) {
		this.bookIsSerialize = bookIsSerialize;
	}

	public void setBookLastUpdatetime(String bookLastUpdatetime) {
		this.bookLastUpdatetime = bookLastUpdatetime;
	}

	public void setBookName(String bookName) {
		this.bookName = bookName;
	}

	public void setBookNewsectionName(String bookNewsectionName) {
		this.bookNewsectionName = bookNewsectionName;
	}

	public void setBookNewsectionTitle(String bookNewsectionTitle) {
		this.bookNewsectionTitle = bookNewsectionTitle;
	}

	public void setBookSectionType(int bookSectionType) {
		this.bookSectionType = bookSectionType;
	}

	public void setBookSectionUrl(String bookSectionUrl) {
		this.bookSectionUrl = bookSectionUrl;
	}

	public void setIsAdd(int isAdd) {
		this.isAdd = isAdd;
	}

	public void setIsCache(int isCache) {
		this.isCache = isCache;
	}

	public void setIsshowmoment(int isshowmoment) {
		this.isshowmoment = isshowmoment;
	}

	public void setLastUpdateTimestamp(String lastUpdateTimestamp) {
		this.lastUpdateTimestamp = lastUpdateTimestamp;
	}

	public void setSectionId(long sectionId) {
		this.sectionId = sectionId;
	}

	public void setSectionLocation(long sectionLocation) {
		this.sectionLocation = sectionLocation;
	}

	public void setSectionName(String sectionName) {
		this.sectionName = sectionName;
	}

	public void setSectionTitle(String sectionTitle) {
		this.sectionTitle = sectionTitle;
	}

}
