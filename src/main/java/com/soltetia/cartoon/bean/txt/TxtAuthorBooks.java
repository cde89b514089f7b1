/*
 * Flat book record with an int id and six string fields, filled either by setters or by copying
 * from a TxtRecommendBooks or TxtLikeBooks object through the two converting constructors. Those
 * constructors copy only the name, image URL, id and author, and leave the category, word and
 * content fields null.
 */
package com.soltetia.cartoon.bean.txt;

import java.io.Serializable;

public class TxtAuthorBooks implements Serializable {

    private String bookName;
    private String bookPicimageUrl;
    private int bookId;
    private String bookAuthor;
    private String bookCategorys;
    private String bookAllWords;
    private String bookContent;

    /**
     * Declared explicitly because adding the converting constructors removes Java's implicit
     * no-argument constructor; without it, new TxtAuthorBooks() would not compile.
     */
    public TxtAuthorBooks() {
    }

    public String getBookAllWords() {
        return bookAllWords;
    }

    public String getBookAuthor() {
        return bookAuthor;
    }

    public String getBookCategorys() {
        return bookCategorys;
    }

    public String getBookContent() {
        return bookContent;
    }

    public int getBookId() {
        return bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public String getBookPicimageUrl() {
        return bookPicimageUrl;
    }

    public void setBookAllWords(String bookAllWords) {
        this.bookAllWords = bookAllWords;
    }

    public void setBookAuthor(String bookAuthor) {
        this.bookAuthor = bookAuthor;
    }

    public void setBookCategorys(String bookCategorys) {
        this.bookCategorys = bookCategorys;
    }

    public void setBookContent(String bookContent) {
        this.bookContent = bookContent;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public void setBookPicimageUrl(String bookPicimageUrl) {
        this.bookPicimageUrl = bookPicimageUrl;
    }


    @Override
    public String toString() {
        // Prints all seven fields with string values in single quotes; a field added to the class
        // does not appear here unless it is listed.
        return "TxtAuthorBooks{" +
                "bookName='" + bookName + '\'' +
                ", bookPicimageUrl='" + bookPicimageUrl + '\'' +
                ", bookId=" + bookId +
                ", bookAuthor='" + bookAuthor + '\'' +
                ", bookCategorys='" + bookCategorys + '\'' +
                ", bookAllWords='" + bookAllWords + '\'' +
                ", bookContent='" + bookContent + '\'' +
                '}';
    }


    /**
     * A null argument is accepted and yields a bean with bookId 0 and all strings null.
     */
    public TxtAuthorBooks(TxtRecommendBooks book) {
        if (book != null) {
            bookName = book.getBookName();
            bookPicimageUrl = book.getBookPicimageUrl();
            bookId = book.getBookId();
            bookAuthor = book.getBookAuthor();
        }
    }


    /**
     * Copies the same four fields as the TxtRecommendBooks constructor, so a change to the copied
     * set belongs in both constructors.
     */
    public TxtAuthorBooks(TxtLikeBooks book) {
        if (book != null) {
            bookName = book.getBookName();
            bookPicimageUrl = book.getBookPicimageUrl();
            bookId = book.getBookId();
            bookAuthor = book.getBookAuthor();
        }
    }
}
