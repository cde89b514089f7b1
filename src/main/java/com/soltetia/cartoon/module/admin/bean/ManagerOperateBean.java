/*
 * Serializable result holder with a success flag, a message string and a user id, each stored as
 * given. The flag is written through setIsSuccess and read through isSuccess.
 */
package com.soltetia.cartoon.module.admin.bean;

import java.io.Serializable;

public class ManagerOperateBean implements Serializable {
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = -7054822516804773115L;
    private boolean success;
    private String message;
    /**
     * This is a primitive int, so it reads 0 when never set.
     */
    private int userId;

    public String getMessage() {
        return message;
    }

    public int getUserId() {
        return userId;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setIsSuccess(boolean success) {
        this.success = success;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

}
