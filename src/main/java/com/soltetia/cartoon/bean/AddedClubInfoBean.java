/*
 * Serializable holder for one joined club: cover, name, introduction, counts, vitality, the latest
 * post, the join time and a joined flag. It has the fields of ClubInfoBean plus joinTime,
 * vitalityValue and alreadyJoined. The getters and setters are plain, with no checks.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

public class AddedClubInfoBean implements Serializable {

    /**
     * String fields stay null until set.
     */
    private String cover;
    private String id;
    private String introduction;
    private String joinTime;
    private String lastPostContent;
    /**
     * The latest post's id and content are separate strings and can be set independently.
     */
    private String lastPostId;
    private String name;
    /**
     * Primitive counts default to 0 when never set, so a missing value reads as zero members or
     * posts.
     */
    private int totalMembers;
    private int totalPosts;
    /**
     * Vitality is held three ways, as an int, a string and a double, and nothing here keeps them
     * in step.
     */
    private int vitality;
    private String vitalityString;
    private double vitalityValue;
    /**
     * Defaults to false when never set, so an unfilled bean reads as not joined.
     */
    private boolean alreadyJoined;

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getJoinTime() {
        return joinTime;
    }

    public void setJoinTime(String joinTime) {
        this.joinTime = joinTime;
    }

    public String getLastPostContent() {
        return lastPostContent;
    }

    public void setLastPostContent(String lastPostContent) {
        this.lastPostContent = lastPostContent;
    }

    public String getLastPostId() {
        return lastPostId;
    }

    public void setLastPostId(String lastPostId) {
        this.lastPostId = lastPostId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTotalMembers() {
        return totalMembers;
    }

    public void setTotalMembers(int totalMembers) {
        this.totalMembers = totalMembers;
    }

    public int getTotalPosts() {
        return totalPosts;
    }

    public void setTotalPosts(int totalPosts) {
        this.totalPosts = totalPosts;
    }

    public int getVitality() {
        return vitality;
    }

    public void setVitality(int vitality) {
        this.vitality = vitality;
    }

    public String getVitalityString() {
        return vitalityString;
    }

    public void setVitalityString(String vitalityString) {
        this.vitalityString = vitalityString;
    }

    public double getVitalityValue() {
        return vitalityValue;
    }

    public void setVitalityValue(double vitalityValue) {
        this.vitalityValue = vitalityValue;
    }

    public boolean isAlreadyJoined() {
        return alreadyJoined;
    }

    public void setAlreadyJoined(boolean alreadyJoined) {
        this.alreadyJoined = alreadyJoined;
    }
}
