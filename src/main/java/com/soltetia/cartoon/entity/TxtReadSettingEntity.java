/*
 * Holds the reader's display settings: style index, auto-turn interval, auto page turn, one-handed
 * mode and view mode. The values are set and read only through the setters and getters.
 */
package com.soltetia.cartoon.entity;

import java.io.Serializable;

/**
 * 阅读设置相关
 */
public class TxtReadSettingEntity implements Serializable {
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 6058402259530579603L;

    /**
     * 模式
     */
    public static final int MODEL_ROLL = 0;  // 滚动模式
    /**
     * MODEL_ROLL and MODEL_OVERLAPPED are the intended values for viewType, which defaults to 0
     * (MODEL_ROLL); setViewType does not check that its value is one of them.
     */
    public static final int MODEL_OVERLAPPED = 1;  // 覆盖模式

    /**
     * 阅读样式实体位置
     */
    private int contentId;  //阅读样式 0，1，2, 3,4,5,6
    /**
     * 自动阅读时间设置 0 10秒 1 20秒 2 30秒 3 1分钟 4 3分钟 5 5分钟 6 10分钟
     */
    private int timeType;

    /**
     * 自动翻页
     */
    private boolean isSwitch = false;

    /**
     * 左模式（单手模式）
     */
    private boolean isLeftModel = false;

    /**
     * 阅读模式(滚动,覆盖)
     */
    private int viewType;


    public int getContentId() {
        return contentId;
    }

    public int getTimeType() {
        return timeType;
    }

    public int getViewType() {
        return viewType;
    }

    public boolean isLeftModel() {
        return isLeftModel;
    }

    public boolean isSwitch() {
        return isSwitch;
    }

    public void setContentId(int contentId) {
        this.contentId = contentId;
    }

    /**
     * setLeftModel and setSwitch write the isLeftModel and isSwitch fields; the matching getters
     * are isLeftModel and isSwitch.
     */
    public void setLeftModel(boolean leftModel) {
        isLeftModel = leftModel;
    }

    public void setSwitch(boolean aSwitch) {
        isSwitch = aSwitch;
    }

    public void setTimeType(int timeType) {
        this.timeType = timeType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
