/*
 * Plain holder for a user's head image, nickname and owner id, all strings with getters and
 * setters and no logic; unlike most beans here, it is not Serializable.
 */
package com.soltetia.cartoon.bean;

public class CarUsersBean {
    private String headImage;
    private String nickName;
    private String ownerId;

    public String getHeadImage() {
        return this.headImage;
    }

    public String getNickName() {
        return this.nickName;
    }

    public String getOwnerId() {
        return this.ownerId;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }
}
