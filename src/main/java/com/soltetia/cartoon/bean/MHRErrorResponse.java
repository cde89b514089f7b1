/*
 * Holds an error as an int code, a String subCode and a message text.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

public class MHRErrorResponse implements Serializable {

    private int code;
    private String message;
    /**
     * subCode is a String while code is an int, so the two are kept separately; code reads 0 when
     * unset.
     */
    private String subCode;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getSubCode() {
        return subCode;
    }

    public void setSubCode(String subCode) {
        this.subCode = subCode;
    }
}
