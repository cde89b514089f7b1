/*
 * Holds the app's upgrade prompt data: download link, message title and text, target version,
 * routing values and int type flags. It is filled through setters and read by getters. toString
 * prints six of its ten fields.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

/**
 * Description：App最新的版本信息
 */

public class GetUpgradeInfoBean implements Serializable {

    private static final long serialVersionUID = -8402575490650050911L;

    /**
     * The meaning of each dialogType value is not defined in this class, and the default is 0.
     */
    private int dialogType;
    private String downloadUrl;
    private int isShow;
    private String messageContent;
    private String messageTitle;
    private String packageName;
    private String routeParams;
    private String routeUrl;
    private int upgradeType;
    /**
     * Kept as text; comparing two versions as strings orders them by characters, not by number.
     */
    private String version;

    public int getDialogType() {
        return dialogType;
    }

    public void setDialogType(int dialogType) {
        this.dialogType = dialogType;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
    }

    public String getMessageTitle() {
        return messageTitle;
    }

    public void setMessageTitle(String messageTitle) {
        this.messageTitle = messageTitle;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getRouteParams() {
        return routeParams;
    }

    public void setRouteParams(String routeParams) {
        this.routeParams = routeParams;
    }

    public String getRouteUrl() {
        return routeUrl;
    }

    public void setRouteUrl(String routeUrl) {
        this.routeUrl = routeUrl;
    }

    public int getUpgradeType() {
        return upgradeType;
    }

    public void setUpgradeType(int upgradeType) {
        this.upgradeType = upgradeType;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public String toString() {
        // dialogType, packageName, routeParams and routeUrl are not printed, so log output does
        // not show where the prompt routes.
        return "GetUpgradeInfoBean{" +
                "upgradeType=" + upgradeType +
                ", downloadUrl='" + downloadUrl + '\'' +
                ", messageTitle='" + messageTitle + '\'' +
                ", messageContent='" + messageContent + '\'' +
                ", isShow=" + isShow +
                ", version='" + version + '\'' +
                '}';
    }
}
