/*
 * Serializable result of binding a phone: a message plus an int isSuccess flag, which reads 0 when
 * never set.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

public class BindPhoneBean implements Serializable {

    private String bindMessage;
    private int isSuccess;

    public String getBindMessage() {
        return bindMessage;
    }

    public void setBindMessage(String bindMessage) {
        this.bindMessage = bindMessage;
    }

    public int getIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(int isSuccess) {
        this.isSuccess = isSuccess;
    }
}
