/*
 * A serializable record of a home interstitial popup: cover bytes, an image path, a date string
 * and two display limits. All values are set through setters, with no checks.
 */
package com.soltetia.cartoon.entity;

import java.io.Serializable;
import java.util.Arrays;

public class HomeInterstitialActivityEntity implements Serializable {

    private static final long serialVersionUID = 4977128827541851398L;
    /**
     * The raw cover bytes are serialized with the object, so their length adds directly to the
     * serialized form.
     */
    private byte[] bitmapByte;// 封面
    private String date;
    private int popDayLimit;
    private int popLimit ;
    private String imagePath;

    public byte[] getBitmapByte() {
        return bitmapByte;
    }

    public String getDate() {
        return date;
    }

    public String getImagePath() {
        return imagePath;
    }

    public int getPopDayLimit() {
        return popDayLimit;
    }

    public int getPopLimit() {
        return popLimit;
    }

    public void setBitmapByte(byte[] bitmapByte) {
        this.bitmapByte = bitmapByte;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setPopDayLimit(int popDayLimit) {
        this.popDayLimit = popDayLimit;
    }

    public void setPopLimit(int popLimit) {
        this.popLimit = popLimit;
    }

    /**
     * Arrays.toString prints the cover byte by byte, so a cover of n bytes adds n numbers to the
     * output, and a null cover prints as null.
     */
    @Override
    public String toString() {
        return "HomeInterstitialActivityEntity{" +
            "date='" + date + '\'' +
            ", popDayLimit=" + popDayLimit +
            ", popLimit=" + popLimit +
            ", imagePath='" + imagePath + '\'' +
            ", bitmapByte=" + Arrays.toString(bitmapByte) +
            '}';
    }
}
