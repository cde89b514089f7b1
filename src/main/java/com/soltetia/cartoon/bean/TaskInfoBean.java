/*
 * Describes one task by the strings code, id, name, iconUrl, downloadUrl, packageName and reward,
 * plus the ints isHide, isRedirect, isRedirectPage, openSecond and status. Each accessor reads or
 * writes its field directly with no range checks.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

public class TaskInfoBean implements Serializable {

    private String code;
    private String downloadUrl;
    private String iconUrl;
    private String id;
    /**
     * isHide, isRedirect and isRedirectPage are ints rather than booleans, so any value can be
     * stored; when unset they read 0, and this class gives no meaning to any value.
     */
    private int isHide;
    private int isRedirect;
    private int isRedirectPage;
    private String name;
    /**
     * openSecond accepts any int, including negative values, since its setter does no check.
     */
    private int openSecond;
    private String packageName;
    /**
     * reward is a string, not a number, so any arithmetic on it needs parsing by the caller.
     */
    private String reward;
    private int status;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsHide() {
        return isHide;
    }

    public void setIsHide(int isHide) {
        this.isHide = isHide;
    }

    public int getIsRedirect() {
        return isRedirect;
    }

    public void setIsRedirect(int isRedirect) {
        this.isRedirect = isRedirect;
    }

    public int getIsRedirectPage() {
        return isRedirectPage;
    }

    public void setIsRedirectPage(int isRedirectPage) {
        this.isRedirectPage = isRedirectPage;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getOpenSecond() {
        return openSecond;
    }

    public void setOpenSecond(int openSecond) {
        this.openSecond = openSecond;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getReward() {
        return reward;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
