/*
 * Holds a target given by an int category and subcategory plus a url string, as kept by
 * HomeTopicThemeBean.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

public class MoreSkipParamBean implements Serializable {

    private int category;
    /**
     * Both ints read 0 when unset and the url reads null; none is derived from another.
     */
    private int subcategory;
    private String url;

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public int getSubcategory() {
        return subcategory;
    }

    public void setSubcategory(int subcategory) {
        this.subcategory = subcategory;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
