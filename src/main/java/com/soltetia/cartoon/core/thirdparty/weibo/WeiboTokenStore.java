package com.soltetia.cartoon.core.thirdparty.weibo;

import android.content.Context;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;

/**
 * 本地保存的微博授权令牌。微博登录在这里不可用，从不保存令牌，读取总是返回 null。
 */
public class WeiboTokenStore {

    public static Oauth2AccessToken readAccessToken(Context context) {
        return null;
    }
}
