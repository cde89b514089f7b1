/*
 * Describes one picture by a description, the postId it belongs to and five URL strings; every
 * accessor reads or writes a field directly, so the caller chooses which URL to use.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

public class PictureInfoBean implements Serializable {

    private String description;
    private String postId;
    /**
     * rawUrl, url, url140, url540 and urlOrigin are independent fields: setting one never fills or
     * alters the others, and any left unset stays null.
     */
    private String rawUrl;
    private String url;
    private String url140;
    private String url540;
    private String urlOrigin;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPostId() {
        return postId;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public String getRawUrl() {
        return rawUrl;
    }

    public void setRawUrl(String rawUrl) {
        this.rawUrl = rawUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl140() {
        return url140;
    }

    public void setUrl140(String url140) {
        this.url140 = url140;
    }

    public String getUrl540() {
        return url540;
    }

    public void setUrl540(String url540) {
        this.url540 = url540;
    }

    public String getUrlOrigin() {
        return urlOrigin;
    }

    public void setUrlOrigin(String urlOrigin) {
        this.urlOrigin = urlOrigin;
    }
}
