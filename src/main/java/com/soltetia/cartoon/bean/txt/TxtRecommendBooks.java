/*
 * Serializable holder for one recommended book: name, cover address, id and author. These are the
 * same fields as TxtLikeBooks, but it is a separate type, so moving data between the two means
 * copying field by field.
 */
package com.soltetia.cartoon.bean.txt;

import java.io.Serializable;

/**
 * Without a declared serialVersionUID, Java computes one from the class structure, so any member
 * change breaks reading older serialized copies.
 */
public class TxtRecommendBooks implements Serializable {
    private String bookName;        //小说名称
    private String bookPicimageUrl; //小说图片地址
    private int bookId;             //小说id
    private String bookAuthor;      //小说作者

    public String getBookAuthor() {
        return bookAuthor;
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

    public void setBookAuthor(String bookAuthor) {
        this.bookAuthor = bookAuthor;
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
        // Null fields render as null in the output, e.g. bookAuthor='null'.
        return "TxtRecommendBooks{" +
                "bookName='" + bookName + '\'' +
                ", bookPicimageUrl='" + bookPicimageUrl + '\'' +
                ", bookId=" + bookId +
                ", bookAuthor='" + bookAuthor + '\'' +
                '}';
    }
}
