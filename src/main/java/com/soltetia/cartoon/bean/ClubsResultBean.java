/*
 * Holds one club's cover, id, introduction, name and joined flag as a serializable value object.
 * Its getters and setters only read and write the matching fields, with no checks or conversion.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

public class ClubsResultBean implements Serializable {

    private String cover;
    private String id;
    private String introduction;
    private String name;
    /**
     * Defaults to false until set, so a newly built instance reads as not joined.
     */
    private boolean alreadyJoined;

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isAlreadyJoined() {
        return alreadyJoined;
    }

    public void setAlreadyJoined(boolean alreadyJoined) {
        this.alreadyJoined = alreadyJoined;
    }
}
