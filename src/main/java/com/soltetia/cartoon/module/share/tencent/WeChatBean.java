/*
 * Serializable holder for three profile strings, headimgurl, nickname and openid, with plain
 * getters and setters and a toString that prints all three.
 */
package com.soltetia.cartoon.module.share.tencent;

import java.io.Serializable;

/**
 * 微信用户信息。
 */

public class WeChatBean implements Serializable {

    private String headimgurl;//微信头像
    private String nickname;//微信名称
    private String openid;//微信openid

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOpenid() {
        return openid;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    @Override
    public String toString() {
        // Prints openid first regardless of field order, each value in single quotes. An unset
        // field shows as the text null, for example nickname='null'.
        return "WeChatBean{" +
                "openid='" + openid + '\'' +
                ", nickname='" + nickname + '\'' +
                ", headimgurl='" + headimgurl + '\'' +
                '}';
    }
}
