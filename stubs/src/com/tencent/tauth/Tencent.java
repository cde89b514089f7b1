// Stand-in for the QQ open SDK (com.tencent.tauth.Tencent), which no registry serves. QQ sign-in is not
// available: login(..) reports an error through the listener given, on the main thread, and no session is ever
// valid unless the app restores a token itself (setAccessToken/setOpenId).
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;

public class Tencent {
    private final QQToken token;

    private Tencent(String appId) {
        token = new QQToken(appId);
    }

    /**
     * Each call builds a new instance with its own token in this stub, so an access token or open
     * id set on one instance is not seen by another; the QQ SDK hands back the same instance for
     * the same app id.
     */
    public static synchronized Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    /** Nothing was started, so no result belongs to this SDK. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    public int login(Activity activity, String scope, final IUiListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onError(new UiError(-6, "QQ SDK unavailable", "QQ login is not available"));
                }
            });
        }
        return -1;
    }

    public void logout(Context context) {
        token.setAccessToken(null, "0");
        token.setOpenId(null);
    }

    public boolean isSessionValid() {
        return token.isSessionValid();
    }

    public QQToken getQQToken() {
        return token;
    }

    public String getOpenId() {
        return token.getOpenId();
    }

    public String getAccessToken() {
        return token.getAccessToken();
    }

    public void setOpenId(String openId) {
        token.setOpenId(openId);
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        token.setAccessToken(accessToken, expiresIn);
    }
}
