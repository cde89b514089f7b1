/*
 * Groups three lists of detail beans of different types, named books, mangas and somans. Each list
 * is null until set, and each getter hands back the stored list itself.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class GetBatchDetailBean implements Serializable {
    private static final long serialVersionUID = -21976259459648701L;
    private ArrayList<TxtDetailBean> books;
    private ArrayList<MangaDetailBean> mangas;
    /**
     * The element type is SomanDetailBean. Like the other two element types, it must be
     * Serializable for a non-null list to serialize.
     */
    private ArrayList<SomanDetailBean> somans;

    public ArrayList<TxtDetailBean> getBooks() {
        return books;
    }

    public ArrayList<MangaDetailBean> getMangas() {
        return mangas;
    }


    public ArrayList<SomanDetailBean> getSomans() {
        return somans;
    }

    public void setBooks(ArrayList<TxtDetailBean> books) {
        this.books = books;
    }

    public void setMangas(ArrayList<MangaDetailBean> mangas) {
        this.mangas = mangas;
    }


    public void setSomans(ArrayList<SomanDetailBean> somans) {
        this.somans = somans;
    }
}
