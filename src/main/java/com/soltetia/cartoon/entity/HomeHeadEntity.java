/*
 * Extends HomeBaseEntity for a header row, adding a menu list, a notice list and a head flag; the
 * menus are passed in at construction.
 */
package com.soltetia.cartoon.entity;

import com.soltetia.cartoon.bean.GetHomeV2Bean;

import java.util.ArrayList;

public class HomeHeadEntity extends HomeBaseEntity {

    private boolean head = false;
    private ArrayList<GetHomeV2Bean.Menu> menus;
    private ArrayList<GetHomeV2Bean.Notice> notices;

    /**
     * Stores the given list reference itself. notices stays null and head stays false until their
     * setters run.
     */
    public HomeHeadEntity(ArrayList<GetHomeV2Bean.Menu> menus) {
        this.menus = menus;
    }

    public ArrayList<GetHomeV2Bean.Menu> getMenus() {
        return menus;
    }

    public ArrayList<GetHomeV2Bean.Notice> getNotices() {
        return notices;
    }

    public boolean isHead() {
        return head;
    }

    public void setHead(boolean head) {
        this.head = head;
    }

    public void setMenus(ArrayList<GetHomeV2Bean.Menu> menus) {
        this.menus = menus;
    }

    public void setNotices(ArrayList<GetHomeV2Bean.Notice> notices) {
        this.notices = notices;
    }
}
