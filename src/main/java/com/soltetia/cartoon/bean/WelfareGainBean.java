/*
 * Carries the result of a gain request as a serializable pair: an error string, null until set,
 * and an int status, 0 until set.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

public class WelfareGainBean implements Serializable {
    private String error;
    private int gainStatus;

    public String getError() {
        return error;
    }

    public int getGainStatus() {
        return gainStatus;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setGainStatus(int gainStatus) {
        this.gainStatus = gainStatus;
    }
}
