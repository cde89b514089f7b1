/*
 * Carries an H5 page URL and an int readiness value. Both accessors are plain, so the URL stays
 * null and the int stays 0 until they are set.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

public class OpinionConfigBean implements Serializable {
    private static final long serialVersionUID = 4656483150781841302L;
    private String h5PageUrl;
    private int isH5PageReady;

    public String getH5PageUrl() {
        return this.h5PageUrl;
    }

    public int getIsH5PageReady() {
        return this.isH5PageReady;
    }

    public void setH5PageUrl(String h5PageUrl) {
        this.h5PageUrl = h5PageUrl;
    }

    public void setIsH5PageReady(int isH5PageReady) {
        this.isH5PageReady = isH5PageReady;
    }
}
