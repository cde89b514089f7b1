/*
 * Holds an int userId and a headimageUrl string; the id reads 0 and the url null until set.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

public class ModifyUserInfoBean implements Serializable {

    private String headimageUrl;
    private int userId;

    public String getHeadimageUrl() {
        return headimageUrl;
    }

    public void setHeadimageUrl(String headimageUrl) {
        this.headimageUrl = headimageUrl;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
