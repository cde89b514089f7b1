/*
 * Holds a member record: avatar, name, join and follow times as strings, an int level, both a
 * String id and an int intId, and two boolean follow flags.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

public class MemberBean implements Serializable {

    private String avatar;
    /**
     * Times are kept as the strings they were set with; nothing here parses or orders them.
     */
    private String followTime;
    /**
     * id and intId are set separately and are not kept in step by this class.
     */
    private String id;
    private int intId;
    private String joinTime;
    private int level;
    private String userName;
    /**
     * The two flags are separate booleans, both false by default; the is-prefixed getters make the
     * property names followedByVistor and followedVistor.
     */
    private boolean followedByVistor;
    private boolean followedVistor;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getFollowTime() {
        return followTime;
    }

    public void setFollowTime(String followTime) {
        this.followTime = followTime;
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

    public String getJoinTime() {
        return joinTime;
    }

    public void setJoinTime(String joinTime) {
        this.joinTime = joinTime;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public boolean isFollowedByVistor() {
        return followedByVistor;
    }

    public void setFollowedByVistor(boolean followedByVistor) {
        this.followedByVistor = followedByVistor;
    }

    public boolean isFollowedVistor() {
        return followedVistor;
    }

    public void setFollowedVistor(boolean followedVistor) {
        this.followedVistor = followedVistor;
    }
}
