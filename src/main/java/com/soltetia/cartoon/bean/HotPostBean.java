/*
 * Holds one post as a flat Serializable record: author object, club id and name, text, time,
 * counts, a picture list, a source object and four boolean flags. Accessors only read or write
 * fields, so no value is checked or derived here.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;
import java.util.List;

public class HotPostBean implements Serializable {

    private UserInfoBean author;
    /**
     * clubId and clubName are stored apart from the source object; setting one never changes the
     * other.
     */
    private String clubId;
    private String clubName;
    /**
     * commentTotal and zanTotal are plain ints kept as set; nothing here raises or lowers them
     * when the liked flag changes.
     */
    private int commentTotal;
    private String content;
    private String datetime;
    private String id;
    /**
     * Shared by reference with callers; null until set, and no empty list is put in its place.
     */
    private List<PictureInfoBean> pictures;
    private SourceClubBean source;
    private int zanTotal;
    /**
     * Boolean fields use is-prefixed getters, so bean tools see properties named alreadyLiked,
     * essential, hot and top, and renaming a getter renames the property; all four default to
     * false.
     */
    private boolean alreadyLiked;
    private boolean essential;
    private boolean hot;
    private boolean top;

    public UserInfoBean getAuthor() {
        return author;
    }

    public void setAuthor(UserInfoBean author) {
        this.author = author;
    }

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

    public int getCommentTotal() {
        return commentTotal;
    }

    public void setCommentTotal(int commentTotal) {
        this.commentTotal = commentTotal;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<PictureInfoBean> getPictures() {
        return pictures;
    }

    public void setPictures(List<PictureInfoBean> pictures) {
        this.pictures = pictures;
    }

    public SourceClubBean getSource() {
        return source;
    }

    public void setSource(SourceClubBean source) {
        this.source = source;
    }

    public int getZanTotal() {
        return zanTotal;
    }

    public void setZanTotal(int zanTotal) {
        this.zanTotal = zanTotal;
    }

    public boolean isAlreadyLiked() {
        return alreadyLiked;
    }

    public void setAlreadyLiked(boolean alreadyLiked) {
        this.alreadyLiked = alreadyLiked;
    }

    public boolean isEssential() {
        return essential;
    }

    public void setEssential(boolean essential) {
        this.essential = essential;
    }

    public boolean isHot() {
        return hot;
    }

    public void setHot(boolean hot) {
        this.hot = hot;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }
}
