/*
 * Holds content, imageUrl, title and viewTitle strings with two ints, type and viewType, each
 * stored and returned unchanged.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

public class TxtDetailBookRoleBean implements Serializable {

    private String content;
    private String imageUrl;
    /**
     * title and viewTitle are independent strings; setting one leaves the other untouched.
     */
    private String title;
    /**
     * type and viewType are separate raw ints; nothing here keeps them consistent, and both
     * default to 0.
     */
    private int type;
    private String viewTitle;
    private int viewType;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getViewTitle() {
        return viewTitle;
    }

    public void setViewTitle(String viewTitle) {
        this.viewTitle = viewTitle;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
