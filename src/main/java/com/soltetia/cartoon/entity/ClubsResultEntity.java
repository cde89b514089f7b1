/*
 * Holds one club converted from a ClubsResultBean. The bean constructor copies the id, name,
 * introduction and cover through StringUtils.toNonNullString and copies the joined flag directly.
 * A null bean, like the no-arg constructor, leaves the strings null and alreadyJoined false.
 */
package com.soltetia.cartoon.entity;

import com.soltetia.cartoon.bean.ClubsResultBean;
import com.soltetia.cartoon.common.utils.StringUtils;

import java.io.Serializable;

public class ClubsResultEntity implements Serializable {
    /**
     * serialVersionUID : 5846674398740362603L
     */
    private static final long serialVersionUID = 5846674398740362603L;

    /**
     * This is filled from the bean's getId and exposed as getClubId, whereas the other club
     * entities here expose getId.
     */
    private String clubId;//	社团id
    private String name;//	社团名字
    private String introduction;//	社团简介
    private String cover;//	社团封面
    private boolean alreadyJoined;//		是否已加入

    public ClubsResultEntity() {
    }

    public String getClubId() {
        return clubId;
    }

    public String getCover() {
        return cover;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getName() {
        return name;
    }

    public boolean isAlreadyJoined() {
        return alreadyJoined;
    }

    /**
     * This is the only way to change the joined state after construction.
     */
    public void setAlreadyJoined(boolean alreadyJoined) {
        this.alreadyJoined = alreadyJoined;
    }

    public void setClubId(String clubId) {
        this.clubId = clubId;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ClubsResultEntity(ClubsResultBean clubsResultBean) {
        if (clubsResultBean == null) {
            return;
        }

        clubId = StringUtils.toNonNullString(clubsResultBean.getId());
        name = StringUtils.toNonNullString(clubsResultBean.getName());
        introduction = StringUtils.toNonNullString(clubsResultBean.getIntroduction());
        cover = StringUtils.toNonNullString(clubsResultBean.getCover());
        alreadyJoined = clubsResultBean.isAlreadyJoined();
    }
}
