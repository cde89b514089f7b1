/*
 * Serializable holder for one weekly event entry: text content and description, a cover image
 * address with its width and height, and a claim status. String getters return
 * StringUtils.toNonNullString of their fields; int getters return fields as stored.
 */
package com.soltetia.cartoon.bean.user;

import com.soltetia.cartoon.common.utils.StringUtils;

import java.io.Serializable;

/**
 * <p>
 * Title:天降橙币 每周事件
 * </p>
 */
public class GainReadingCouponWeekBean implements Serializable {
    private String content;     //文描
    /**
     * Height and width are set separately and read 0 until set. A caller computing an aspect ratio
     * such as 750 / 300 = 2.5 must therefore guard a 0 height to avoid dividing by zero.
     */
    private int coverImageHeight;   //图块高度
    private String coverImageUrl;   //图片地址
    private int coverImageWidth;    //图片宽度
    private String description;     //描述
    private int gainStatus;         //领取状态

    public String getContent() {
        return StringUtils.toNonNullString(content);
    }

    public int getCoverImageHeight() {
        return coverImageHeight;
    }

    public String getCoverImageUrl() {
        return StringUtils.toNonNullString(coverImageUrl);
    }

    public int getCoverImageWidth() {
        return coverImageWidth;
    }

    public String getDescription() {
        return StringUtils.toNonNullString(description);
    }

    public int getGainStatus() {
        return gainStatus;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCoverImageHeight(int coverImageHeight) {
        this.coverImageHeight = coverImageHeight;
    }

    public void setCoverImageUrl(String coverImageUrl) {
        this.coverImageUrl = coverImageUrl;
    }

    public void setCoverImageWidth(int coverImageWidth) {
        this.coverImageWidth = coverImageWidth;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setGainStatus(int gainStatus) {
        this.gainStatus = gainStatus;
    }
}
