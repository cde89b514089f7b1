/*
 * Holds a jump target as an id, a url and a second type code. The class only stores these values
 * and does not choose between the id and the url.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

public class SkipType2Bean implements Serializable {
    private static final long serialVersionUID = 2784348478971779356L;

    private int skipId;
    private String skipUrl;
    private int skipType2;

    public int getSkipId() {
        return skipId;
    }

    public int getSkipType2() {
        return skipType2;
    }

    public String getSkipUrl() {
        return skipUrl;
    }

    public void setSkipId(int skipId) {
        this.skipId = skipId;
    }

    public void setSkipType2(int skipType2) {
        this.skipType2 = skipType2;
    }

    public void setSkipUrl(String skipUrl) {
        this.skipUrl = skipUrl;
    }
}
