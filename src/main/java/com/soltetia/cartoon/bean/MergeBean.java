/*
 * Holds an int isAllowMerge, which reads 0 when unset, and a message string; nothing here turns
 * the int into a boolean.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

public class MergeBean implements Serializable {

    private int isAllowMerge;
    private String message;

    public int getIsAllowMerge() {
        return isAllowMerge;
    }

    public void setIsAllowMerge(int isAllowMerge) {
        this.isAllowMerge = isAllowMerge;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
