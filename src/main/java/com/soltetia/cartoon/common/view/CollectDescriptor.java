/*
 * Plain holder of one collected comic's display fields. Every setter stores its value as given,
 * with no checks, and unset strings stay null.
 */
package com.soltetia.cartoon.common.view;

import com.soltetia.cartoon.base.ViewDescriptor;

/**
 * One collected comic in CollectView: cover, name, last-read and latest chapter names, the update time and whether the update dot shows (pointFlag 1).
 */
public class CollectDescriptor implements ViewDescriptor {

    private String cover;
    private String name;
    private String section;
    private String total;
    /**
     * A long time value that is 0 until setTime runs.
     */
    private long time;
    /**
     * Defaults to 0, so the update dot stays off unless a caller sets 1.
     */
    private int pointFlag;

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getPointFlag() {
        return pointFlag;
    }

    public void setPointFlag(int pointFlag) {
        this.pointFlag = pointFlag;
    }
}
