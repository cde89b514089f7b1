/*
 * Wraps a single success flag, which reads false until setIsSuccess stores true.
 */
package com.soltetia.cartoon.bean.sign;

import java.io.Serializable;

public class SignRemindBean implements Serializable {

    private boolean isSuccess;

    public boolean isIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }
}
