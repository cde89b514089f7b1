/*
 * Holds a club id and name, a manga id in both string and int form, a manga name, a name, an id, a
 * postId and a boolean manga flag. All accessors read or write their fields directly.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

public class SourceClubBean implements Serializable {

    private String clubId;
    private String clubName;
    private String id;
    /**
     * intMangaId and mangaId are separate fields; setting one does not update the other, so code
     * that needs them to agree must set both.
     */
    private int intMangaId;
    private String mangaId;
    private String mangaName;
    private String name;
    private String postId;
    /**
     * manga is a boolean, so its getter is isManga rather than getManga, and it defaults to false.
     */
    private boolean manga;

    public String getClubId() {
        return clubId;
    }

    public void setClubId(String clubId) {
        this.clubId = clubId;
    }

    public String getClubName() {
        return clubName;
    }

    public void setClubName(String clubName) {
        this.clubName = clubName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIntMangaId() {
        return intMangaId;
    }

    public void setIntMangaId(int intMangaId) {
        this.intMangaId = intMangaId;
    }

    public String getMangaId() {
        return mangaId;
    }

    public void setMangaId(String mangaId) {
        this.mangaId = mangaId;
    }

    public String getMangaName() {
        return mangaName;
    }

    public void setMangaName(String mangaName) {
        this.mangaName = mangaName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPostId() {
        return postId;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public boolean isManga() {
        return manga;
    }

    public void setManga(boolean manga) {
        this.manga = manga;
    }
}
