package com.soltetia.cartoon.core.thirdparty.weibo;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.soltetia.cartoon.common.utils.ToastUtils;
import com.soltetia.cartoon.core.thirdparty.ThirdAccountCallback;

/**
 * 微博授权登录（stand-in：微博 SDK 不可用）。授权总是失败并提示，不会回调 ThirdAccountCallback。
 */
public class WeiboSsoHandler {

    private final Activity activity;
    private ThirdAccountCallback callback;

    public WeiboSsoHandler(Activity activity) {
        this.activity = activity;
    }

    public void setCallback(ThirdAccountCallback callback) {
        this.callback = callback;
    }

    public void authorize() {
        fail();
    }

    public void loginWithToken(Oauth2AccessToken accessToken) {
        fail();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private void fail() {
        if (activity != null && !activity.isFinishing()) {
            ToastUtils.showTypedToastText("微博授权失败", ToastUtils.ToastPersonType.FAILURE);
        }
    }
}
