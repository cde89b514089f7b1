/*
 * Holds a text book's detail data: name, cover, theme, author, grade, popularity, finish and
 * newest flags, the latest chapter's id, title and name, and a hide reason. Every method only
 * reads or writes one field, so the bean carries values without checking or deriving them.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

/**
 * Bean - 小说详情
 */
public class TxtDetailBean implements Serializable {
    /**
     * With a fixed serial id, fields added later read as defaults from older copies. A changed
     * field type still fails to read.
     */
    private static final long serialVersionUID = 7438594810464206826L;

    private int bookId;
    private String bookName;
    private String bookCoverimageUrl;
    private String bookTheme;
    private String bookNewestTime;
    private String bookAuthor;
    /**
     * bookIsOver and bookIsNewest are int flags that read 0 until set.
     */
    private int bookIsOver;
    private int bookIsNewest;
    /**
     * The newest chapter id is a long while bookId is an int. Casting this id to int drops the
     * high bits, so 2147483648 becomes -2147483648.
     */
    private long bookNewsectionId;
    private String bookNewsectionTitle;
    private String bookNewsectionName;
    /**
     * bookGrade is kept as a String, so comparing grades as numbers means parsing them first.
     * Parsing fails when the text is null or not numeric.
     */
    private String bookGrade;
    private int bookHot;
    private int bookSectionType;
    private String bookHideReason;

    public int getBookId() {
        return bookId;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public String getBookCoverimageUrl() {
        return bookCoverimageUrl;
    }

    public void setBookCoverimageUrl(String bookCoverimageUrl) {
        this.bookCoverimageUrl = bookCoverimageUrl;
    }

    public String getBookTheme() {
        return bookTheme;
    }

    public void setBookTheme(String bookTheme) {
        this.bookTheme = bookTheme;
    }

    public String getBookNewestTime() {
        return bookNewestTime;
    }

    public void setBookNewestTime(String bookNewestTime) {
        this.bookNewestTime = bookNewestTime;
    }

    public String getBookAuthor() {
        return bookAuthor;
    }

    public void setBookAuthor(String bookAuthor) {
        this.bookAuthor = bookAuthor;
    }

    public int getBookIsOver() {
        return bookIsOver;
    }

    public void setBookIsOver(int bookIsOver) {
        this.bookIsOver = bookIsOver;
    }

    public int getBookIsNewest() {
        return bookIsNewest;
    }

    public void setBookIsNewest(int bookIsNewest) {
        this.bookIsNewest = bookIsNewest;
    }

    public long getBookNewsectionId() {
        return bookNewsectionId;
    }

    public void setBookNewsectionId(long bookNewsectionId) {
        this.bookNewsectionId = bookNewsectionId;
    }

    public String getBookNewsectionTitle() {
        return bookNewsectionTitle;
    }

    public void setBookNewsectionTitle(String bookNewsectionTitle) {
        this.bookNewsectionTitle = bookNewsectionTitle;
    }

    public String getBookNewsectionName() {
        return bookNewsectionName;
    }

    public void setBookNewsectionName(String bookNewsectionName) {
        this.bookNewsectionName = bookNewsectionName;
    }

    public String getBookGrade() {
        return bookGrade;
    }

    public void setBookGrade(String bookGrade) {
        this.bookGrade = bookGrade;
    }

    public int getBookHot() {
        return bookHot;
    }

    public void setBookHot(int bookHot) {
        this.bookHot = bookHot;
    }

    public int getBookSectionType() {
        return bookSectionType;
    }

    public void setBookSectionType(int bookSectionType) {
        this.bookSectionType = bookSectionType;
    }

    public String getBookHideReason() {
        return bookHideReason;
    }

    public void setBookHideReason(String bookHideReason) {
        this.bookHideReason = bookHideReason;
    }
}
