/*
 * Pairs a book id with its comment total, both plain int fields read and written through getters
 * and setters, and both 0 until set.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

public class TxtGetCommentTotalBean implements Serializable {
    private static final long serialVersionUID = -4014551056891279835L;

    private int bookId;
    private int commentTotal;


    public int getBookId() {
        return bookId;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public int getCommentTotal() {
        return commentTotal;
    }

    public void setCommentTotal(int commentTotal) {
        this.commentTotal = commentTotal;
    }
}
