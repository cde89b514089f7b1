/*
 * Pairs a post id with its content string; both fields start as null and only change through their
 * setters.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

public class PostBeanInfo implements Serializable {

    private String content;
    private String id;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
