/*
 * Pairs a comment count with the int manga id it belongs to; both read as 0 until their setters
 * run.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

public class GetCommentTotalBean implements Serializable {

    private int commentTotal;
    private int mangaId;

    public int getCommentTotal() {
        return commentTotal;
    }

    public void setCommentTotal(int commentTotal) {
        this.commentTotal = commentTotal;
    }

    public int getMangaId() {
        return mangaId;
    }

    public void setMangaId(int mangaId) {
        this.mangaId = mangaId;
    }
}
