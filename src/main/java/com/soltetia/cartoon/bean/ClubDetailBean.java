/*
 * Serializable detail of one club: name, cover, introduction, creation time, member and post
 * totals, a nested manga and share object, and signed and joined flags. The getters and setters
 * are plain, with no checks.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

public class ClubDetailBean implements Serializable {

    /**
     * Nested beans are null until set, and getAssociatedManga and getShare return them as they
     * are.
     */
    private MangaInfoBean associatedManga;
    private String cover;
    /**
     * The creation time is kept as a string, and no format is enforced here.
     */
    private String createTime;
    private String id;
    private String introduction;
    /**
     * Named memberTotal and postTotal here, unlike totalMembers and totalPosts in ClubInfoBean;
     * both default to 0.
     */
    private int memberTotal;
    private String name;
    private int postTotal;
    private ShareBean share;
    /**
     * Both flags default to false, so an unfilled bean reads as neither signed nor joined.
     */
    private boolean alreadySigned;
    private boolean join;

    public MangaInfoBean getAssociatedManga() {
        return associatedManga;
    }

    public void setAssociatedManga(MangaInfoBean associatedManga) {
        this.associatedManga = associatedManga;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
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

    public int getMemberTotal() {
        return memberTotal;
    }

    public void setMemberTotal(int memberTotal) {
        this.memberTotal = memberTotal;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPostTotal() {
        return postTotal;
    }

    public void setPostTotal(int postTotal) {
        this.postTotal = postTotal;
    }

    public ShareBean getShare() {
        return share;
    }

    public void setShare(ShareBean share) {
        this.share = share;
    }

    public boolean isAlreadySigned() {
        return alreadySigned;
    }

    public void setAlreadySigned(boolean alreadySigned) {
        this.alreadySigned = alreadySigned;
    }

    public boolean isJoin() {
        return join;
    }

    public void setJoin(boolean join) {
        this.join = join;
    }
}
