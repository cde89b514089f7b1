/*
 * Holds a single comment's content, id, post time string, session id, like count and liked flag,
 * along with two UserInfoBean references for the author and the parent author. Accessors pass
 * values straight through, so author and parentAuthor are null until set. Serializing an instance
 * requires those two objects to be serializable as well.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

public class CommentInfoBean implements Serializable {

    private UserInfoBean author;
    private String content;
    private String id;
    private int likeTotal;
    private UserInfoBean parentAuthor;
    private String postTime;
    private String sessionId;
    /**
     * Reads false until set, and the code keeps it independent of likeTotal, so changing one never
     * updates the other.
     */
    private boolean alreadyLiked;

    public UserInfoBean getAuthor() {
        return author;
    }

    public void setAuthor(UserInfoBean author) {
        this.author = author;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getLikeTotal() {
        return likeTotal;
    }

    public void setLikeTotal(int likeTotal) {
        this.likeTotal = likeTotal;
    }

    public UserInfoBean getParentAuthor() {
        return parentAuthor;
    }

    public void setParentAuthor(UserInfoBean parentAuthor) {
        this.parentAuthor = parentAuthor;
    }

    public String getPostTime() {
        return postTime;
    }

    public void setPostTime(String postTime) {
        this.postTime = postTime;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public boolean isAlreadyLiked() {
        return alreadyLiked;
    }

    public void setAlreadyLiked(boolean alreadyLiked) {
        this.alreadyLiked = alreadyLiked;
    }
}
