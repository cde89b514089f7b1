/*
 * Plain serializable holder for a profile with a nickname and five figureurl strings, filled and
 * read only through its setters and getters. None of the accessors validates, converts or copies
 * anything, so an unset field reads back as null. The snake_case field names are kept as they
 * stand.
 */
package com.soltetia.cartoon.module.share.tencent;

import java.io.Serializable;

/**
 * QQ用户信息。
 */

public class QQBean implements Serializable {

    /**
     * All six fields are Strings, so the whole object can pass through Java serialization with no
     * transient or custom handling.
     */
    private String figureurl_qq_1;

    private String figureurl_qq_2;

    private String figureurl_1;

    private String figureurl_2;

    private String nickname;

    private String figureurl;

    public String getFigureurl() {
        return figureurl;
    }

    public String getFigureurl_1() {
        return figureurl_1;
    }

    public String getFigureurl_2() {
        return figureurl_2;
    }

    public String getFigureurl_qq_1() {
        return figureurl_qq_1;
    }

    public String getFigureurl_qq_2() {
        return figureurl_qq_2;
    }

    public String getNickname() {
        return nickname;
    }

    public void setFigureurl(String figureurl) {
        this.figureurl = figureurl;
    }

    public void setFigureurl_1(String figureurl_1) {
        this.figureurl_1 = figureurl_1;
    }

    public void setFigureurl_2(String figureurl_2) {
        this.figureurl_2 = figureurl_2;
    }

    public void setFigureurl_qq_1(String figureurl_qq_1) {
        this.figureurl_qq_1 = figureurl_qq_1;
    }

    public void setFigureurl_qq_2(String figureurl_qq_2) {
        this.figureurl_qq_2 = figureurl_qq_2;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
