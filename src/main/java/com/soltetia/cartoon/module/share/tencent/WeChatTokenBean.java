/*
 * Serializable holder for the six fields of an authorization token result: openid, access_token,
 * expires_in, refresh_token, scope and unionid. It only stores and returns values through getters
 * and setters, with no expiry check, refresh logic or validation.
 */
package com.soltetia.cartoon.module.share.tencent;

import java.io.Serializable;

/**
 * 微信授权的token信息。
 */

public class WeChatTokenBean implements Serializable {

    private String openid;//微信openid

    private String access_token;//微信token

    /**
     * Kept as a raw int with no unit or start time attached; an unset value reads as 0.
     */
    private int expires_in;//过期时间

    private String refresh_token;//微信刷新token

    private String scope;

    private String unionid;//微信unionid

    public String getAccess_token() {
        return access_token;
    }

    public int getExpires_in() {
        return expires_in;
    }

    public String getOpenid() {
        return openid;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public String getScope() {
        return scope;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setExpires_in(int expires_in) {
        this.expires_in = expires_in;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }
}
