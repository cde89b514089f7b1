/*
 * Pairs two lists of HotClubBean in a Serializable bean, one for hot circles and one for joined
 * circles. Both lists use the same element type, are null until set, and are stored and returned
 * by reference.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 功能：热门圈子、已加入圈子
 */
public class GameCircleBeans implements Serializable {
    private static final long serialVersionUID = -1048459973838457742L;

    private ArrayList<HotClubBean> hotClub;// 热门圈子
    private ArrayList<HotClubBean> joinedClub;// 已加入的圈子

    public ArrayList<HotClubBean> getHotClub() {
        return this.hotClub;
    }

    public ArrayList<HotClubBean> getJoinedClub() {
        return this.joinedClub;
    }

    public void setHotClub(final ArrayList<HotClubBean> hotClub) {
        this.hotClub = hotClub;
    }

    public void setJoinedClub(final ArrayList<HotClubBean> joinedClub) {
        this.joinedClub = joinedClub;
    }
}
