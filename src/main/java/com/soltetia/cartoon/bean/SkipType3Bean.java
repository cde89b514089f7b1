/*
 * Pairs an id string with a url string; both are plain fields with getters and setters and no
 * validation.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

public class SkipType3Bean implements Serializable {

    private String id;
    private String url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
