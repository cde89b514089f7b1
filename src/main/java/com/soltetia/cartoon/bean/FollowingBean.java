/*
 * Describes one user in a follow list: avatar, follow time string, string and int ids, tag list,
 * level, name and three flags. The accessors only store and return fields. As a result, id and
 * intId are never kept in step by this class, and an unset tag list stays null.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;
import java.util.List;

public class FollowingBean implements Serializable {

    private String avatar;
    private String followTime;
    private String id;
    private List<UserIdTagsBean> idTags;
    private int intId;
    private int level;
    private String userName;
    /**
     * Both relation flags default to false and are set separately, so each direction has to be
     * filled in on its own.
     */
    private boolean followedByVistor;
    private boolean followedVistor;
    private boolean isNew;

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

    public List<UserIdTagsBean> getIdTags() {
        return idTags;
    }

    public void setIdTags(List<UserIdTagsBean> idTags) {
        this.idTags = idTags;
    }

    public int getIntId() {
        return intId;
    }

    public void setIntId(int intId) {
        this.intId = intId;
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

    /**
     * Under JavaBeans naming, this isNew/setNew pair names the property "new" rather than "isNew",
     * which matters to tools that map properties by accessor names.
     */
    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean isNew) {
        this.isNew = isNew;
    }
}
