/*
 * Serializable tag shown with a user id, holding its text plus background and text colour strings;
 * it is built from a UserIdTagsBean or through setters.
 */
package com.soltetia.cartoon.entity;

import com.soltetia.cartoon.bean.UserIdTagsBean;
import com.soltetia.cartoon.common.utils.StringUtils;

import java.io.Serializable;

public class UserIdTagsEntity implements Serializable {
    private static final long serialVersionUID = -6263950486826524073L;
    /**
     * 标签内容
     */
    private String content;
    /**
     * 标签背景色
     */
    private String bgcolor;
    /**
     * 标签文字色
     */
    private String textcolor;

    /**
     * Leaves content, bgcolor and textcolor all null.
     */
    public UserIdTagsEntity() {
    }

    public String getBgcolor() {
        return bgcolor;
    }

    public String getContent() {
        return content;
    }

    public String getTextcolor() {
        return textcolor;
    }

    public void setBgcolor(String bgcolor) {
        this.bgcolor = bgcolor;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTextcolor(String textcolor) {
        this.textcolor = textcolor;
    }

    /**
     * A null bean returns early and leaves all three fields null instead of throwing.
     * UserInfoEntity depends on this when its tag list holds null elements.
     */
    public UserIdTagsEntity(UserIdTagsBean userIdTagsBean) {
        if (userIdTagsBean == null) {
            return;
        }
        // Each value passes through StringUtils.toNonNullString; no colour format is checked.
        this.content = StringUtils.toNonNullString(userIdTagsBean.getContent());
        this.bgcolor = StringUtils.toNonNullString(userIdTagsBean.getBgcolor());
        this.textcolor = StringUtils.toNonNullString(userIdTagsBean.getTextcolor());
    }
}
