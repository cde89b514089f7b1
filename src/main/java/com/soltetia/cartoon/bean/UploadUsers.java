/*
 * Serializable holder pairing an integer user id with a userHead string; setters store values
 * unchecked, and userHead stays null until set.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

public class UploadUsers implements Serializable {

    private String userHead;
    private int userId;

    public String getUserHead() {
        return userHead;
    }

    public void setUserHead(String userHead) {
        this.userHead = userHead;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
