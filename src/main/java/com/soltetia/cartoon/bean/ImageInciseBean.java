/*
 * Holds three int values, each defaulting to 0, behind plain getters and setters with no checks on
 * range or sign.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

public class ImageInciseBean implements Serializable {

    private int d;
    private int h;
    private int w;

    public int getD() {
        return d;
    }

    public void setD(int d) {
        this.d = d;
    }

    public int getH() {
        return h;
    }

    public void setH(int h) {
        this.h = h;
    }

    public int getW() {
        return w;
    }

    public void setW(int w) {
        this.w = w;
    }
}
