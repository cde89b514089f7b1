/*
 * Flat Serializable record of a club entry: string id, name, icon and intro plus an int
 * messageNum, each reached through a plain getter and setter.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

public class HotClubBean implements Serializable {

    private String icon;
    /**
     * The id is a String, not an int, so comparisons must use equals rather than ==, and it reads
     * null until set.
     */
    private String id;
    private String intro;
    private int messageNum;
    private String name;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public int getMessageNum() {
        return messageNum;
    }

    public void setMessageNum(int messageNum) {
        this.messageNum = messageNum;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
