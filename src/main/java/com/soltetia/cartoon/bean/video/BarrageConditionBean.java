/*
 * Serializable holder for one message string, which is null until set and stored unchanged.
 */
package com.soltetia.cartoon.bean.video;

import java.io.Serializable;

public class BarrageConditionBean implements Serializable {

    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
