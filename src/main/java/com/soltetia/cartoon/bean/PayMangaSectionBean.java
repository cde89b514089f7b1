/*
 * Holds borrow-reading data for a section: a time kept as an unparsed String and an int flag
 * rather than a boolean. Values other than 0 and 1 pass through unchecked.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

public class PayMangaSectionBean implements Serializable {
    private static final long serialVersionUID = -3338284166645241620L;
    private String borrowReadingTime;
    private int isBorrowReading;

    public String getBorrowReadingTime() {
        return this.borrowReadingTime;
    }

    public int getIsBorrowReading() {
        return this.isBorrowReading;
    }

    public void setBorrowReadingTime(String borrowReadingTime) {
        this.borrowReadingTime = borrowReadingTime;
    }

    public void setIsBorrowReading(int isBorrowReading) {
        this.isBorrowReading = isBorrowReading;
    }
}
