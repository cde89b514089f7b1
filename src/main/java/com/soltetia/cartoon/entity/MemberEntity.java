/*
 * Represents a user together with how the viewer and that user follow each other, built from one
 * of three bean types. Each constructor copies a different subset: the MemberBean one fills
 * identity, times and both follow flags; the UserInfoBean one fills only intId, avatar, level and
 * userName. The FollowingBean one also sets isNew and wraps each of the bean's id tags in a
 * UserIdTagsEntity. No constructor sets tag, so it must be assigned with setTag after
 * construction.
 */
package com.soltetia.cartoon.entity;

import com.soltetia.cartoon.bean.FollowingBean;
import com.soltetia.cartoon.bean.MemberBean;
import com.soltetia.cartoon.bean.UserIdTagsBean;
import com.soltetia.cartoon.bean.UserInfoBean;
import com.soltetia.cartoon.common.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class MemberEntity implements Serializable {

    /**
     * Fixed serial version: changing it breaks deserialization of streams written with the old
     * value.
     */
    private static final long serialVersionUID = -5329092184847879260L;

    private String id; //用户的账号ID
    private int intId; //用户ID（数据库ID）
    private String userName; //用户名
    private String avatar; //用户头像
    private int level; //等级
    /**
     * Kept as two separate booleans; nothing in this class keeps them in step with the numeric tag
     * field.
     */
    private boolean followedByVistor;// 访问者是否被关注（用户页脚使用）
    private boolean followedVistor;//访问者是否关注他（用户页脚使用）
    private String followTime;// 关注时间
    private String joinTime; //时间
    /**
     * Never derived from the two follow flags here; a caller that changes one representation must
     * update the other itself.
     */
    private int tag;// 0-3 未关注， 互相关注， 我关注他，他关注我（列表、卡片使用）
    private boolean isNew;
    /**
     * Null unless built from a FollowingBean whose tag list isListEmpty reports as non-empty, so
     * callers of getIdTags must handle null.
     */
    private ArrayList<UserIdTagsEntity> idTags;

    public MemberEntity() {
    }

    public MemberEntity(MemberBean memberBean) {
        if (memberBean != null) {
            // id is copied without toNonNullString here, unlike in the FollowingBean constructor,
            // so it holds whatever the bean returns, null included.
            this.id = memberBean.getId();
            this.avatar = StringUtils.toNonNullString(memberBean.getAvatar());
            this.intId = memberBean.getIntId();
            this.level = memberBean.getLevel();
            this.userName = StringUtils.toNonNullString(memberBean.getUserName());
            this.joinTime = StringUtils.toNonNullString(memberBean.getJoinTime());
            this.followTime = StringUtils.toNonNullString(memberBean.getFollowTime());
            this.followedByVistor = memberBean.isFollowedByVistor();
            this.followedVistor = memberBean.isFollowedVistor();
        }
    }

    /**
     * Leaves id, joinTime, followTime, isNew, idTags and both follow flags at their defaults (null
     * or false), so an entity built this way carries only profile basics.
     */
    public MemberEntity(UserInfoBean userInfoBean) {
        if (userInfoBean != null) {
            this.intId = userInfoBean.getIntId();
            this.avatar = StringUtils.toNonNullString(userInfoBean.getAvatar());
            this.level = userInfoBean.getLevel();
            this.userName = StringUtils.toNonNullString(userInfoBean.getUserName());
        }
    }

    public MemberEntity(FollowingBean followingBean) {
        // A null bean returns before any assignment, leaving every field at its default.
        if (followingBean == null) {
            return;
        }

        this.id = StringUtils.toNonNullString(followingBean.getId());
        this.avatar = StringUtils.toNonNullString(followingBean.getAvatar());
        this.followedByVistor = followingBean.isFollowedByVistor();
        this.followTime = StringUtils.toNonNullString(followingBean.getFollowTime());
        this.followedVistor = followingBean.isFollowedVistor();
        this.intId = followingBean.getIntId();
        this.level = followingBean.getLevel();
        this.userName = StringUtils.toNonNullString(followingBean.getUserName());
        this.isNew = followingBean.isNew();

        // The list is created only when isListEmpty reports the source as non-empty, so otherwise
        // idTags stays null rather than becoming an empty list; entries are wrapped in source
        // order.
        if (!StringUtils.isListEmpty(followingBean.getIdTags())) {
            idTags = new ArrayList<UserIdTagsEntity>();
            for (UserIdTagsBean userIdTagsBean : followingBean.getIdTags()) {
                UserIdTagsEntity userIdTagsEntity = new UserIdTagsEntity(userIdTagsBean);
                idTags.add(userIdTagsEntity);
            }
        }

    }

    public String getId() {
        return id;
    }

    public int getIntId() {
        return intId;
    }

    public int getLevel() {
        return level;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isFollowedByVistor() {
        return followedByVistor;
    }

    public boolean isFollowedVistor() {
        return followedVistor;
    }

    public String getJoinTime() {
        return joinTime;
    }

    public String getFollowTime() {
        return followTime;
    }

    public int getTag() {
        return tag;
    }

    public void setIntId(int intId) {
        this.intId = intId;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setFollowedByVistor(boolean followedByVistor) {
        this.followedByVistor = followedByVistor;
    }

    public void setFollowedVistor(boolean followedVistor) {
        this.followedVistor = followedVistor;
    }

    public void setJoinTime(String joinTime) {
        this.joinTime = joinTime;
    }

    public void setFollowTime(String followTime) {
        this.followTime = followTime;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setIsNew(boolean isNew) {
        this.isNew = isNew;
    }

    public ArrayList<UserIdTagsEntity> getIdTags() {
        return idTags;
    }

    public void setIdTags(ArrayList<UserIdTagsEntity> idTags) {
        this.idTags = idTags;
    }

    /**
     * Leaves out isNew and idTags.
     */
    @Override
    public String toString() {
        return "MemberEntity{" +
                "level=" + level +
                ", avatar='" + avatar + '\'' +
                ", userName='" + userName + '\'' +
                ", followedByVistor=" + followedByVistor +
                ", followedVistor=" + followedVistor +
                ", followTime='" + followTime + '\'' +
                ", intId=" + intId +
                ", id='" + id + '\'' +
                ", joinTime='" + joinTime + '\'' +
                ", tag=" + tag +
                '}';
    }
}
