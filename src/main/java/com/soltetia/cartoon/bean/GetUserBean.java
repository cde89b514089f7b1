/*
 * Holds one user's public profile: avatar, name, level, follower, following, post and reply
 * counts, id tags, and two follow flags relative to the viewing user. It is read and written only
 * through getters and setters.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class GetUserBean implements Serializable {

    private static final long serialVersionUID = 2936267304980555497L;
    private String avatar;
    private int followerTotal;
    private int followingTotal;
    /**
     * An int id, so an unset id reads as 0.
     */
    private int id;
    /**
     * Stays null until set, so callers must check it before looping.
     */
    private ArrayList<UserIdTagsBean> idTags;
    private int level;
    private int postTotal;
    private int replyTotal;
    private String userName;
    /**
     * Both follow flags default to false, so a response without them reads as "not following" in
     * both directions.
     */
    private boolean followedVistor;
    private boolean followedByVistor;

    public String getAvatar() {
        return avatar;
    }

    public int getFollowerTotal() {
        return followerTotal;
    }

    public int getFollowingTotal() {
        return followingTotal;
    }

    public int getId() {
        return id;
    }

    public ArrayList<UserIdTagsBean>  getIdTags() {
        return idTags;
    }

    public int getLevel() {
        return level;
    }

    public int getPostTotal() {
        return postTotal;
    }

    public int getReplyTotal() {
        return replyTotal;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * Boolean getters use the JavaBeans "is" prefix, so the bean property names are
     * followedByVistor and followedVistor.
     */
    public boolean isFollowedByVistor() {
        return followedByVistor;
    }

    public boolean isFollowedVistor() {
        return followedVistor;
    }


    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setFollowedByVistor(boolean followedByVistor) {
        this.followedByVistor = followedByVistor;
    }

    public void setFollowedVistor(boolean followedVistor) {
        this.followedVistor = followedVistor;
    }

    public void setFollowerTotal(int followerTotal) {
        this.followerTotal = followerTotal;
    }

    public void setFollowingTotal(int followingTotal) {
        this.followingTotal = followingTotal;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIdTags( ArrayList<UserIdTagsBean>  idTags) {
        this.idTags = idTags;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setPostTotal(int postTotal) {
        this.postTotal = postTotal;
    }

    public void setReplyTotal(int replyTotal) {
        this.replyTotal = replyTotal;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
