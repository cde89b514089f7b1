/*
 * Holds a user record: an int user id, two name strings, an int flag, a vip description and vip
 * object, and a nested token result object, each reached through a plain getter and setter.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

public class MHRAnonyUserBean implements Serializable {

    /**
     * An int rather than a boolean; it reads 0 when unset, and no value is checked here.
     */
    private int isInvolvedInVip;
    private String nickname;
    /**
     * Kept by reference; the getter returns the same object, so changes made to it show through
     * this bean.
     */
    private TokenResultBean tokenResult;
    private int userId;
    private String userName;
    private String myVipDescription;
    private VipBean vip;

    public int getIsInvolvedInVip() {
        return isInvolvedInVip;
    }

    public void setIsInvolvedInVip(int isInvolvedInVip) {
        this.isInvolvedInVip = isInvolvedInVip;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public TokenResultBean getTokenResult() {
        return tokenResult;
    }

    public void setTokenResult(TokenResultBean tokenResult) {
        this.tokenResult = tokenResult;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getMyVipDescription() {
        return myVipDescription;
    }

    public void setMyVipDescription(String myVipDescription) {
        this.myVipDescription = myVipDescription;
    }

    public VipBean getVip() {
        return vip;
    }

    public void setVip(VipBean vip) {
        this.vip = vip;
    }
}
