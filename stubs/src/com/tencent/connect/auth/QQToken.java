// Stand-in for the QQ open SDK (com.tencent.tauth / com.tencent.connect), which no registry serves. Sign-in
// and user-info calls fail (reported through the listener given, on the main thread).
package com.tencent.connect.auth;

public class QQToken {
    private final String appId;
    private String openId;
    private String accessToken;
    private long expireTimeInMillis = -1;

    public QQToken(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    /** expiresIn is in seconds, as the SDK hands it out. */
    public void setAccessToken(String accessToken, String expiresIn) {
        this.accessToken = accessToken;
        long seconds = 0;
        // Bad input is swallowed and leaves the session invalid, while the library's
        // setAccessToken declares NumberFormatException.
        try {
            seconds = Long.parseLong(expiresIn);
        } catch (NumberFormatException ignored) {
            seconds = 0;
        }
        expireTimeInMillis = seconds > 0 ? System.currentTimeMillis() + seconds * 1000 : -1;
    }

    public boolean isSessionValid() {
        return accessToken != null && expireTimeInMillis > System.currentTimeMillis();
    }
}
