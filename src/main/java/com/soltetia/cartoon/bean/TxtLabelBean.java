/*
 * Holds a baseIconUrl string with int height and width; the sizes are stored as given, so zero or
 * negative values are accepted.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

public class TxtLabelBean implements Serializable {

    private String baseIconUrl;
    /**
     * height and width both read 0 when their setters are never called.
     */
    private int height;
    private int width;

    public String getBaseIconUrl() {
        return baseIconUrl;
    }

    public void setBaseIconUrl(String baseIconUrl) {
        this.baseIconUrl = baseIconUrl;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
