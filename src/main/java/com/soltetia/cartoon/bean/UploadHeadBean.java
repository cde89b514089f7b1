/*
 * Holds one string, headimageUrl, stored and returned unchanged; it stays null until its setter
 * runs.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

public class UploadHeadBean implements Serializable {

    private String headimageUrl;

    public String getHeadimageUrl() {
        return headimageUrl;
    }

    public void setHeadimageUrl(String headimageUrl) {
        this.headimageUrl = headimageUrl;
    }
}
