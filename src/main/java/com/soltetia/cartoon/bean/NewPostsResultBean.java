/*
 * Holds one entry of a new-posts result: id, content, post time, author, pictures, source club, a
 * reply count, and a zan count with a flag for whether the viewer already gave one. Each accessor
 * just stores or returns its field, so anything not set stays null, 0 or false.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class NewPostsResultBean implements Serializable {
    private static final long serialVersionUID = 679301614119480534L;
    private boolean alreadyZan;
    private UserInfoBean author;
    private String content;
    private String id;
    private ArrayList<PictureInfoBean> pictures;
    private String postTime;
    private int repliesTotal;
    private SourceClubBean sourceClub;
    /**
     * Independent of alreadyZan. Changing the flag through setAlreadyZan leaves this count as it
     * was, so callers must update both together.
     */
    private int zanTotal;

    public UserInfoBean getAuthor() {
        return this.author;
    }

    public String getContent() {
        return this.content;
    }

    public String getId() {
        return this.id;
    }

    /**
     * Gives back the same list object that was set, not a copy.
     */
    public ArrayList<PictureInfoBean> getPictures() {
        return this.pictures;
    }

    public String getPostTime() {
        return this.postTime;
    }

    public int getRepliesTotal() {
        return this.repliesTotal;
    }

    public SourceClubBean getSourceClub() {
        return this.sourceClub;
    }

    public int getZanTotal() {
        return this.zanTotal;
    }

    public boolean isAlreadyZan() {
        return this.alreadyZan;
    }

    public void setAlreadyZan(boolean alreadyZan) {
        this.alreadyZan = alreadyZan;
    }

    public void setAuthor(UserInfoBean author) {
        this.author = author;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPictures(ArrayList<PictureInfoBean> pictures) {
        this.pictures = pictures;
    }

    public void setPostTime(String postTime) {
        this.postTime = postTime;
    }

    public void setRepliesTotal(int repliesTotal) {
        this.repliesTotal = repliesTotal;
    }

    public void setSourceClub(SourceClubBean sourceClub) {
        this.sourceClub = sourceClub;
    }

    public void setZanTotal(int zanTotal) {
        this.zanTotal = zanTotal;
    }
}
