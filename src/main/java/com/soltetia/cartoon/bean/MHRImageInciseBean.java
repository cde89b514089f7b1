/*
 * Holds width, height and an int pageType, all ints defaulting to 0 and stored without checks.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

public class MHRImageInciseBean implements Serializable {

    private int height;
    /**
     * pageType is a plain int; this class gives no meaning to any of its values.
     */
    private int pageType;
    private int width;

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getPageType() {
        return pageType;
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
