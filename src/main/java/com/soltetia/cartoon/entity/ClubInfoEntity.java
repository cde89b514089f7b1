/*
 * Holds summary data for one club, built from either a ClubInfoBean or an AddedClubInfoEntity.
 * Both conversion constructors return early on null input and pass strings through
 * StringUtils.toNonNullString. They map the same fields the same way, except for the two activity
 * counts. Neither sets joinTime or show, so those stay null and false until setJoinTime or
 * setIsShow is called. The no-arg constructor leaves everything at its default.
 */
package com.soltetia.cartoon.entity;

import com.soltetia.cartoon.bean.ClubInfoBean;
import com.soltetia.cartoon.common.utils.StringUtils;

import java.io.Serializable;

public class ClubInfoEntity implements Serializable {
    /**
     * serialVersionUID : 6777015850542877240L
     */
    private static final long serialVersionUID = 6777015850542877240L;

    private String id;//社团id
    private String name;//社团名字
    private String introduction;//社团简介
    private String cover;//社团封面
    private String joinTime;//加入社团时间
    private boolean show;//是否显示
    private String lastPostId;//	最新帖子id
    private String lastPostContent;//	最新帖子内容
    /**
     * newMembersToday and pcrsToday hold whatever counts the source supplies. From a bean these
     * are total members and total posts; from the added entity they are recent members and recent
     * posts.
     */
    private int newMembersToday;//	今日新社员数量
    private int pcrsToday;//	今日PCRS数量
    /**
     * vitality is a raw int and vitalityString is separate text; this class keeps no link between
     * them.
     */
    private int vitality;//	社团活力值
    private String vitalityString;//	社团活力描述

    public ClubInfoEntity() {
    }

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

    public int getNewMembersToday() {
        return newMembersToday;
    }

    public int getPcrsToday() {
        return pcrsToday;
    }

    public int getVitality() {
        return vitality;
    }

    public String getVitalityString() {
        return vitalityString;
    }

    public boolean isShow() {
        return show;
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

    /**
     * Although it is named setIsShow, it writes the field show. It is the only way show gets a
     * value, because neither constructor assigns it.
     */
    public void setIsShow(boolean isShow) {
        show = isShow;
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

    public void setNewMembersToday(int newMembersToday) {
        this.newMembersToday = newMembersToday;
    }

    public void setPcrsToday(int pcrsToday) {
        this.pcrsToday = pcrsToday;
    }

    public void setVitality(int vitality) {
        this.vitality = vitality;
    }

    public void setVitalityString(String vitalityString) {
        this.vitalityString = vitalityString;
    }

    /**
     * Maps a ClubInfoBean: getTotalMembers feeds newMembersToday and getTotalPosts feeds
     * pcrsToday. For example, a bean reporting 120 total members gives getNewMembersToday() equal
     * to 120.
     */
    public ClubInfoEntity(ClubInfoBean clubInfoBean) {
        if (clubInfoBean == null) {
            return;
        }
        id = StringUtils.toNonNullString(clubInfoBean.getId());
        name = StringUtils.toNonNullString(clubInfoBean.getName());
        introduction = StringUtils.toNonNullString(clubInfoBean.getIntroduction());
        cover = StringUtils.toNonNullString(clubInfoBean.getCover());
        lastPostId = StringUtils.toNonNullString(clubInfoBean.getLastPostId());
        lastPostContent = StringUtils.toNonNullString(clubInfoBean.getLastPostContent());
        newMembersToday = clubInfoBean.getTotalMembers();
        pcrsToday = clubInfoBean.getTotalPosts();
        vitality = clubInfoBean.getVitality();
        vitalityString = StringUtils.toNonNullString(clubInfoBean.getVitalityString());
    }


    /**
     * Maps an AddedClubInfoEntity the same way, except that getRecentMembers and getRecentPosts
     * feed the two counts. A null argument leaves all fields at their defaults.
     */
    public ClubInfoEntity(AddedClubInfoEntity addedClubInfoEntity) {
        if (addedClubInfoEntity == null) {
            return;
        }
        id = StringUtils.toNonNullString(addedClubInfoEntity.getId());
        name = StringUtils.toNonNullString(addedClubInfoEntity.getName());
        introduction = StringUtils.toNonNullString(addedClubInfoEntity.getIntroduction());
        cover = StringUtils.toNonNullString(addedClubInfoEntity.getCover());
        lastPostId = StringUtils.toNonNullString(addedClubInfoEntity.getLastPostId());
        lastPostContent = StringUtils.toNonNullString(addedClubInfoEntity.getLastPostContent());
        // Counts are copied as ints with no range check, so zero or negative values pass through
        // unchanged.
        newMembersToday = addedClubInfoEntity.getRecentMembers();
        pcrsToday = addedClubInfoEntity.getRecentPosts();
        vitality = addedClubInfoEntity.getVitality();
        vitalityString = StringUtils.toNonNullString(addedClubInfoEntity.getVitalityString());
    }

}
