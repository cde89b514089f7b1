/*
 * Request bean for a reward-ad call: request id, page type, manga and section ids, vendor, show
 * and play times, and app and user details. The getters for reqId, packageName, userId, auth and
 * version fall back to defaults when StringUtils.isBlank reports the field blank. The user id and
 * auth defaults are read from UserSession, so a caller may leave those fields unset.
 */
package com.soltetia.cartoon.bean.ad;

import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.module.save.UserSession;

import java.io.Serializable;
import java.util.UUID;

public class ReqApiRewardBean implements Serializable {
    private String reqId;
    private int adPageType;
    private int mangaId;
    private int mangaSectionId;
    private String version;
    private String packageName;
    private String userId;
    private String auth;
    private String url;
    private int adVendorId; // 	广告商:1 admob 2 adtiming
    private long showTime;
    private long playTime;

    public int getAdPageType() {
        return adPageType;
    }

    public int getAdVendorId() {
        return adVendorId;
    }

    public String getAuth() {
        // The fallback is read from the session on every call and never stored, so a blank auth
        // always follows the current session token.
        if (StringUtils.isBlank(auth)) {
            return UserSession.getTokenString();
        } else {
            return auth;
        }
    }

    public int getMangaId() {
        return mangaId;
    }

    public int getMangaSectionId() {
        return mangaSectionId;
    }

    public String getPackageName() {
        // A blank package name yields the fixed string below; the field itself stays blank.
        if (StringUtils.isBlank(packageName)) {
            return "com.soltetia.cartoon";
        } else {
            return packageName;
        }
    }

    public long getPlayTime() {
        return playTime;
    }

    public String getReqId() {
        // A blank reqId is never stored back. Each call then returns a new random UUID, so two
        // reads of an unset bean give two different ids. Call setReqId first if one id must be
        // used more than once.
        if (StringUtils.isBlank(reqId)) {
            return UUID.randomUUID().toString();
        } else {
            return reqId;
        }
    }

    public long getShowTime() {
        return showTime;
    }

    public String getUrl() {
        return url;
    }

    public String getUserId() {
        // The session user id is turned into a string by concatenation with an empty string. It is
        // read again on each call while the field is blank.
        if (StringUtils.isBlank(userId)) {
            return UserSession.getUserIdFromSession() + "";
        } else {
            return userId;
        }
    }

    public String getVersion() {
        // A blank version yields the fixed string below, and the field stays blank.
        if (StringUtils.isBlank(version)) {
            return "5.7.1.2";
        } else {
            return version;
        }
    }

    public void setAdPageType(int adPageType) {
        this.adPageType = adPageType;
    }

    public void setAdVendorId(int adVendorId) {
        this.adVendorId = adVendorId;
    }

    public void setAuth(String auth) {
        this.auth = auth;
    }

    public void setMangaId(int mangaId) {
        this.mangaId = mangaId;
    }

    public void setMangaSectionId(int mangaSectionId) {
        this.mangaSectionId = mangaSectionId;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPlayTime(long playTime) {
        this.playTime = playTime;
    }

    public void setReqId(String reqId) {
        this.reqId = reqId;
    }

    public void setShowTime(long showTime) {
        this.showTime = showTime;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public String toString() {
        // Prints the raw fields, not the getter results, so unset values show as null here even
        // where the getters would return defaults. adVendorId, showTime and playTime are left out.
        return "ReqApiRewardBean{" +
                "reqId='" + reqId + '\'' +
                ", adPageType='" + adPageType + '\'' +
                ", mangaId='" + mangaId + '\'' +
                ", mangaSectionId='" + mangaSectionId + '\'' +
                ", version='" + version + '\'' +
                ", packageName='" + packageName + '\'' +
                ", userId='" + userId + '\'' +
                ", auth='" + auth + '\'' +
                ", url='" + url + '\'' +
                '}';
    }
}
