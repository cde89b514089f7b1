/*
 * Holds a code and a message string, an int result and a long validSecond, all set and read
 * through plain accessors.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

public class ReceiveTaskBean implements Serializable {

    private String code;
    private String message;
    private int result;
    /**
     * validSecond is a long while result is an int, so it can hold values beyond the int range;
     * when unset, both read 0.
     */
    private long validSecond;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public long getValidSecond() {
        return validSecond;
    }

    public void setValidSecond(long validSecond) {
        this.validSecond = validSecond;
    }
}
