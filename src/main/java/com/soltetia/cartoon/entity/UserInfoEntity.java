/*
 * Serializable view of a user profile built from a UserInfoBean: the id as both a string and an
 * int, nickname, avatar, level, and the two follow flags. Its list of id tags is converted element
 * by element into UserIdTagsEntity. Setters allow filling it without a bean.
 */
package com.soltetia.cartoon.entity;

import com.soltetia.cartoon.bean.UserIdTagsBean;
import com.soltetia.cartoon.bean.UserInfoBean;
import com.soltetia.cartoon.common.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class UserInfoEntity implements Serializable {
    /**
     * Kept fixed, so earlier serialized instances remain readable after compatible field changes.
     */
    private static final long serialVersionUID = 1791968762269093451L;
    /**
     * string 用户id
     */
    private String id;
    /**
     * int 用户id
     */
    private int intId;
    /**
     * string 用户昵称
     */
    private String nickName;
    /**
     * string 用户头像
     */
    private String avatar;
    /**
     * Int 用户等级
     */
    private int level;
    /**
     * 当前用户是否关注了访客用户
     */
    private boolean followedVistor;
    /**
     * 当前用户是否被访客关注
     */
    private boolean followedByVistor;
    /**
     * 用户id标签
     */
    private ArrayList<UserIdTagsEntity> idTags;

    public UserInfoEntity() {
    }

    public String getAvatar() {
        return avatar;
    }

    public String getId() {
        return id;
    }

    public ArrayList<UserIdTagsEntity> getIdTags() {
        return idTags;
    }

    public int getIntId() {
        return intId;
    }

    public int getLevel() {
        return level;
    }

    public String getNickName() {
        return nickName;
    }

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

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Stores the given list itself, not a copy.
     */
    public void setIdTags(ArrayList<UserIdTagsEntity> idTags) {
        this.idTags = idTags;
    }

    public void setIntId(int intId) {
        this.intId = intId;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * A null bean returns early: id, nickName, avatar and idTags stay null, intId and level stay
     * 0, and both follow flags stay false.
     */
    public UserInfoEntity(UserInfoBean userInfoBean) {
        if (userInfoBean == null) {
            return;
        }
        this.id = StringUtils.toNonNullString(userInfoBean.getId());
        this.intId = userInfoBean.getIntId();
        // The nickname comes from the bean's getUserName, not from a getter of the same name.
        this.nickName = StringUtils.toNonNullString(userInfoBean.getUserName());
        this.avatar = StringUtils.toNonNullString(userInfoBean.getAvatar());
        this.level = userInfoBean.getLevel();
        // The two flags come from separate getters of matching names; crossing them would invert
        // which side follows whom.
        this.followedByVistor = userInfoBean.isFollowedByVistor();
        this.followedVistor = userInfoBean.isFollowedVistor();
        // When StringUtils.isListEmpty reports the bean list empty, idTags stays null rather than
        // an empty list, so getIdTags can return null. A bean with two tags gives a list of two
        // entities in the same order.
        if (!StringUtils.isListEmpty(userInfoBean.getIdTags())) {
            idTags = new ArrayList<>();
            for (UserIdTagsBean userIdTagsBean : userInfoBean.getIdTags()) {
                // A null element still yields an entry whose three fields are null, so the list is
                // as long as the bean's list.
                UserIdTagsEntity userIdTagsEntity = new UserIdTagsEntity(userIdTagsBean);
                idTags.add(userIdTagsEntity);
            }
        }
    }
}
