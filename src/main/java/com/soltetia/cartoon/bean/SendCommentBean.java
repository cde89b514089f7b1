/*
 * Holds a message string and an int userId; userId defaults to 0 when never set, and message to
 * null.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

public class SendCommentBean implements Serializable {

    private String message;
    private int userId;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
