/*
 * Holds a flat record: author, cover, description, name and types strings, an int click count, a
 * boolean over flag, and two ids. Accessors only read or write fields.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

public class MangaInfoBean implements Serializable {

    private String author;
    private int clickTotal;
    private String cover;
    private String description;
    /**
     * The record has both a String id and an int intId; they are set separately, and nothing here
     * keeps them equal.
     */
    private String id;
    private int intId;
    private String name;
    /**
     * types is a single String, not a list; this class never splits it into parts.
     */
    private String types;
    /**
     * Read through isOver(), so bean tools see the property as over; it defaults to false.
     */
    private boolean over;

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public int getClickTotal() {
        return clickTotal;
    }

    public void setClickTotal(int clickTotal) {
        this.clickTotal = clickTotal;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIntId() {
        return intId;
    }

    public void setIntId(int intId) {
        this.intId = intId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTypes() {
        return types;
    }

    public void setTypes(String types) {
        this.types = types;
    }

    public boolean isOver() {
        return over;
    }

    public void setOver(boolean over) {
        this.over = over;
    }
}
