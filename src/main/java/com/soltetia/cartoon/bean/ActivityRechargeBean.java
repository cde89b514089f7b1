/*
 * Serializable holder for the outcome of a recharge request: a success flag, a message and a
 * description, each read and written through plain accessors.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

public class ActivityRechargeBean implements Serializable {

    private String description;
    private boolean isSuccess;
    private String message;

    public String getDescription() {
        return description;
    }

    public boolean getIsSuccess() {
        return isSuccess;
    }

    public String getMessage() {
        return message;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIsSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
