/*
 * Holds the data for a club's detail page, converted from a ClubDetailBean. The bean constructor
 * passes text fields through StringUtils.toNonNullString and copies counts and flags. It turns the
 * associated manga into a MangaInfoEntity and flattens the share object into two strings. A null
 * bean, like the no-arg constructor, leaves every field at its default. Some names differ from the
 * fields: getId reads clubId, and setIsJoin and setIsRegistration write join and registration.
 */
package com.soltetia.cartoon.entity;

import com.soltetia.cartoon.bean.ClubDetailBean;
import com.soltetia.cartoon.common.utils.StringUtils;

import java.io.Serializable;

public class ClubDetailEntity implements Serializable {
    /**
     * serialVersionUID : -5412902984028755842L
     */
    private static final long serialVersionUID = -5412902984028755842L;
    private String clubId;
    private String name;//社团名字
    private String introduction;//社团简介
    private String cover;//社团封面
    private int postTotal;//帖子数量
    private int memberTotal;//成员数量
    private String createTime;//创建时间
    private boolean join;//是否加入
    /**
     * This is filled from the bean's isAlreadySigned.
     */
    private boolean registration;
    private MangaInfoEntity mangaInfoEntity;//关联漫画
    /**
     * shareContent and shareUrl are set together from the bean's share object. When there is no
     * share object they stay null and are not passed through toNonNullString.
     */
    private String shareContent;
    private String shareUrl;


    public ClubDetailEntity() {
    }

    public String getCover() {
        return cover;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return clubId;
    }

    public String getIntroduction() {
        return introduction;
    }

    public MangaInfoEntity getMangaInfoEntity() {
        return mangaInfoEntity;
    }

    public int getMemberTotal() {
        return memberTotal;
    }

    public String getName() {
        return name;
    }

    public int getPostTotal() {
        return postTotal;
    }

    public String getShareContent() {
        return shareContent;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public boolean isJoin() {
        return join;
    }

    public boolean isRegistration() {
        return registration;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        clubId = id;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setIsJoin(boolean isJoin) {
        join = isJoin;
    }

    public void setIsRegistration(boolean isRegistration) {
        registration = isRegistration;
    }

    public void setMangaInfoEntity(MangaInfoEntity mangaInfoEntity) {
        this.mangaInfoEntity = mangaInfoEntity;
    }

    public void setMemberTotal(int memberTotal) {
        this.memberTotal = memberTotal;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPostTotal(int postTotal) {
        this.postTotal = postTotal;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public ClubDetailEntity(ClubDetailBean clubDetailBean) {
        // Skips all conversion when the bean is null.
        if (clubDetailBean != null) {
            clubId = StringUtils.toNonNullString(clubDetailBean.getId());
            name = StringUtils.toNonNullString(clubDetailBean.getName());
            introduction = StringUtils.toNonNullString(clubDetailBean.getIntroduction());
            cover = StringUtils.toNonNullString(clubDetailBean.getCover());
            postTotal = clubDetailBean.getPostTotal();
            memberTotal = clubDetailBean.getMemberTotal();
            createTime = StringUtils.toNonNullString(clubDetailBean.getCreateTime());
            join = clubDetailBean.isJoin();
            registration =clubDetailBean.isAlreadySigned();
            // mangaInfoEntity stays null when the bean has no associated manga.
            if (clubDetailBean.getAssociatedManga() != null){
                mangaInfoEntity = new MangaInfoEntity(clubDetailBean.getAssociatedManga());
            }
            // For example, a bean whose share is null leaves both share strings null. A share
            // object with a null URL gives whatever toNonNullString returns for null.
            if (clubDetailBean.getShare() != null) {
                shareContent = StringUtils.toNonNullString(clubDetailBean.getShare().getShareContent());
                shareUrl = StringUtils.toNonNullString(clubDetailBean.getShare().getShareUrl());
            }
        }
    }
}
