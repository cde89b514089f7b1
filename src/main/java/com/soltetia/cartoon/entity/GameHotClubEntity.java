/*
 * Describes one hot game circle for the game home list, built from a HotClubBean by copying its
 * id, name, icon, intro and message count.
 */
package com.soltetia.cartoon.entity;

import com.soltetia.cartoon.bean.HotClubBean;
import com.soltetia.cartoon.common.utils.StringUtils;

import java.io.Serializable;

public class GameHotClubEntity implements Serializable {
    private static final long serialVersionUID = 8231274217074739887L;
    /**
     * String fields start empty and messageNum starts at 0, so the no-argument constructor or a
     * null bean still yields these defaults.
     */
    private String id = ""; // id 游戏圈的id
    private String name = ""; // name 游戏圈名字
    private String intro = ""; // intro 游戏圈介绍
    private String icon = ""; // icon 游戏圈ICON
    private int messageNum = 0; // messageNum 游戏圈消息数量

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getIntro() {
        return intro;
    }

    public int getMessageNum() {
        return messageNum;
    }

    public String getName() {
        return name;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setMessageNum(int messageNum) {
        this.messageNum = messageNum;
    }

    public void setName(String name) {
        this.name = name;
    }

    public GameHotClubEntity() {
        super();
    }

    /**
     * Text fields go through toNonNullString while messageNum is copied as an int; a null bean
     * leaves every field at its default.
     */
    public GameHotClubEntity(HotClubBean hotClubBean) {
        super();
        if (null != hotClubBean) {
            this.id = StringUtils.toNonNullString(hotClubBean.getId());
            this.name = StringUtils.toNonNullString(hotClubBean.getName());
            this.icon = StringUtils.toNonNullString(hotClubBean.getIcon());
            this.intro = StringUtils.toNonNullString(hotClubBean.getIntro());
            this.messageNum = hotClubBean.getMessageNum();
        }
    }
}
