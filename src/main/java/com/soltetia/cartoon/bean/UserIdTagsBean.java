/*
 * Serializable holder for one tag: its content text with bgcolor and textcolor strings, all null
 * until set and kept exactly as given. UserInfoBean holds a list of these in idTags.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

public class UserIdTagsBean implements Serializable {

    private String bgcolor;
    private String content;
    private String textcolor;

    public String getBgcolor() {
        return bgcolor;
    }

    public void setBgcolor(String bgcolor) {
        this.bgcolor = bgcolor;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTextcolor() {
        return textcolor;
    }

    public void setTextcolor(String textcolor) {
        this.textcolor = textcolor;
    }
}
