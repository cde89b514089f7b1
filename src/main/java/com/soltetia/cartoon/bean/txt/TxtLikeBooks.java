/*
 * Serializable holder for one liked book: name, cover image address, id and author, with plain
 * accessors and a toString that prints all four for logging.
 */
package com.soltetia.cartoon.bean.txt;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape, and adding or
 * changing members makes earlier serialized copies unreadable.
 */
public class TxtLikeBooks implements Serializable {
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
        // A null string prints as the word null inside the quotes, e.g. bookName='null'.
        return "TxtLikeBooks{" +
                "bookName='" + bookName + '\'' +
                ", bookPicimageUrl='" + bookPicimageUrl + '\'' +
                ", bookId=" + bookId +
                ", bookAuthor='" + bookAuthor + '\'' +
                '}';
    }
}
