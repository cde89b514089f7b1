/*
 * Holds interstitial data for a book: book and section ids, a dislike ratio, a promotional image
 * URL, a version string and the book name. All are plain fields with getters and setters and no
 * checks.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

public class TxtInterstitialBean implements Serializable {
    private static final long serialVersionUID = -6082533353335271377L;

    private int bookId;
    private int bookSectionId;
    /**
     * dislikeRatio is a raw int with no range enforced, so any bound on it has to be applied where
     * it is read.
     */
    private int dislikeRatio;
    private String propagandaImageUrl;
    private String version;
    private String bookName;

    public int getBookId() {
        return bookId;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public int getBookSectionId() {
        return bookSectionId;
    }

    public void setBookSectionId(int bookSectionId) {
        this.bookSectionId = bookSectionId;
    }

    public int getDislikeRatio() {
        return dislikeRatio;
    }

    public void setDislikeRatio(int dislikeRatio) {
        this.dislikeRatio = dislikeRatio;
    }

    public String getPropagandaImageUrl() {
        return propagandaImageUrl;
    }

    public void setPropagandaImageUrl(String propagandaImageUrl) {
        this.propagandaImageUrl = propagandaImageUrl;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }
}
