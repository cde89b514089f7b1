/*
 * Carries the result of a user-info change, the user id and avatar address. Both are copied from a
 * ModifyUserInfoBean, with the address passed through StringUtils.toNonNullString.
 */
package com.soltetia.cartoon.entity;

import com.soltetia.cartoon.bean.ModifyUserInfoBean;
import com.soltetia.cartoon.common.utils.StringUtils;

import java.io.Serializable;

public class ModifyUserInfoEntity implements Serializable {

    private static final long serialVersionUID = 1927574400428633816L;
    private int userId; //用户ID
    private String headimageUrl; // 头像地址

    public ModifyUserInfoEntity() {
    }

    public ModifyUserInfoEntity(ModifyUserInfoBean modifyUserInfoBean) {
        // A null bean returns early, leaving userId 0 and headimageUrl null.
        if (modifyUserInfoBean == null) {
            return;
        }

        this.userId = modifyUserInfoBean.getUserId();
        this.headimageUrl = StringUtils.toNonNullString(modifyUserInfoBean.getHeadimageUrl());
    }

    public int getUserId() {
        return userId;
    }

    public String getHeadimageUrl() {
        return headimageUrl;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setHeadimageUrl(String headimageUrl) {
        this.headimageUrl = headimageUrl;
    }

    /**
     * Prints both fields, so the text shows exactly what the constructor or setters stored.
     */
    @Override
    public String toString() {
        return "ModifyUserInfoEntity{" +
                "userId=" + userId +
                ", headimageUrl='" + headimageUrl + '\'' +
                '}';
    }
}
