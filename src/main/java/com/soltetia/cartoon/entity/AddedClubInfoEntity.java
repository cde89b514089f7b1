/*
 * Holds a club's join state and summary for display, filled either field by field through setters
 * or in one step from an AddedClubInfoBean. The bean constructor copies every field, passing each
 * string through StringUtils.toNonNullString and copying primitives as they are. A null bean gives
 * an entity whose strings are null, numbers are zero and alreadyJoined is false.
 */
package com.soltetia.cartoon.entity;

import com.soltetia.cartoon.bean.AddedClubInfoBean;
import com.soltetia.cartoon.common.utils.StringUtils;

import java.io.Serializable;

public class AddedClubInfoEntity implements Serializable {

    private static final long serialVersionUID = -2845872690869159455L;

    private boolean alreadyJoined;
    private String joinTime;
    private String id;
    private String name;
    private String introduction;
    private String cover;
    private String lastPostId;
    private String lastPostContent;
    private int recentMembers;
    private int recentPosts;
    /**
     * vitality, vitalityValue and vitalityString are three separate forms copied independently
     * from the bean; nothing in this class keeps them consistent with one another.
     */
    private int vitality;
    private double vitalityValue;
    private String vitalityString;

    public String getCover() {
        return cover;
    }

    public String getId() {
        return id;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getJoinTime() {
        return joinTime;
    }

    public String getLastPostContent() {
        return lastPostContent;
    }

    public String getLastPostId() {
        return lastPostId;
    }

    public String getName() {
        return name;
    }

    public int getRecentMembers() {
        return recentMembers;
    }

    public int getRecentPosts() {
        return recentPosts;
    }

    public int getVitality() {
        return vitality;
    }

    public String getVitalityString() {
        return vitalityString;
    }

    public double getVitalityValue() {
        return vitalityValue;
    }

    public boolean isAlreadyJoined() {
        return alreadyJoined;
    }

    public void setAlreadyJoined(boolean alreadyJoined) {
        this.alreadyJoined = alreadyJoined;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setJoinTime(String joinTime) {
        this.joinTime = joinTime;
    }

    public void setLastPostContent(String lastPostContent) {
        this.lastPostContent = lastPostContent;
    }

    public void setLastPostId(String lastPostId) {
        this.lastPostId = lastPostId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRecentMembers(int recentMembers) {
        this.recentMembers = recentMembers;
    }

    public void setRecentPosts(int recentPosts) {
        this.recentPosts = recentPosts;
    }

    public void setVitality(int vitality) {
        this.vitality = vitality;
    }

    public void setVitalityString(String vitalityString) {
        this.vitalityString = vitalityString;
    }

    public void setVitalityValue(double vitalityValue) {
        this.vitalityValue = vitalityValue;
    }

    /**
     * Lists the fields in declaration order up to vitalityValue; vitalityString does not appear in
     * the output.
     */
    @Override
    public String toString() {
        return "AddedClubInfoEntity{" +
                "alreadyJoined=" + alreadyJoined +
                ", joinTime='" + joinTime + '\'' +
                ", id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", introduction='" + introduction + '\'' +
                ", cover='" + cover + '\'' +
                ", lastPostId='" + lastPostId + '\'' +
                ", lastPostContent='" + lastPostContent + '\'' +
                ", recentMembers=" + recentMembers +
                ", recentPosts=" + recentPosts +
                ", vitality=" + vitality +
                ", vitalityValue=" + vitalityValue +
                '}';
    }

    /**
     * Leaves strings null, numbers 0 and alreadyJoined false, for callers that fill the entity
     * through setters.
     */
    public AddedClubInfoEntity(){

    }

    /**
     * Returns before any assignment when bean is null, so the result then matches the no-arg
     * constructor. Otherwise the boolean and the numbers are copied directly, and every string
     * goes through StringUtils.toNonNullString, so the string getters return what that helper
     * gives rather than the raw bean value.
     */
    public AddedClubInfoEntity(AddedClubInfoBean bean){
        if(bean==null)
            return;
        alreadyJoined = bean.isAlreadyJoined();
        id = StringUtils.toNonNullString(bean.getId());
        joinTime = StringUtils.toNonNullString(bean.getJoinTime());
        name = StringUtils.toNonNullString(bean.getName());
        introduction = StringUtils.toNonNullString(bean.getIntroduction());
        cover = StringUtils.toNonNullString(bean.getCover());
        lastPostId = StringUtils.toNonNullString(bean.getLastPostId());
        lastPostContent = StringUtils.toNonNullString(bean.getLastPostContent());
        // recentMembers and recentPosts take the bean's total member and post counts; the entity
        // exposes those totals under the recent names.
        recentMembers = bean.getTotalMembers();
        recentPosts = bean.getTotalPosts();
        vitality = bean.getVitality();
        vitalityValue = bean.getVitalityValue();
        vitalityString = StringUtils.toNonNullString(bean.getVitalityString());
    }

}
