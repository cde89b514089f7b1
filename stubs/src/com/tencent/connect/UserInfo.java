// Stand-in for the QQ open SDK (com.tencent.connect), which no registry serves. With no SDK there is no user
// info to fetch: getUserInfo reports an error through the listener given, on the main thread.
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class UserInfo {
    private final QQToken token;

    /**
     * The token is never used in this stub, while the library's UserInfo sends it to fetch the
     * profile.
     */
    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(final IUiListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(new UiError(-4, "QQ SDK unavailable", "getUserInfo is not available"));
            }
        });
    }
}
