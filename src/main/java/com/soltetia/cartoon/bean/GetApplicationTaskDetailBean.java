/*
 * Holds the details of one application task. It has identity and code, name, title, description
 * and introduction text, icon and download URLs, and a list of large picture URLs. It also has a
 * package name, a reward string, status values, redirect flags, an open duration and a validity
 * time. Accessors assign and return fields directly, so no status or flag value is checked, and
 * unset fields stay null or 0.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;
import java.util.List;

public class GetApplicationTaskDetailBean implements Serializable {

    private List<String> bigPics;
    private String code;
    private String description;
    private String downloadUrl;
    private String iconUrl;
    private String id;
    private String introduce;
    /**
     * Both redirect fields are ints rather than booleans; the code gives no meaning to particular
     * values, and each starts at 0.
     */
    private int isRedirect;
    private int isRedirectPage;
    private String name;
    /**
     * openSecond is an int that defaults to 0, and the class does not reject negative values.
     */
    private int openSecond;
    private String packageName;
    /**
     * reward is a String, so any numeric use needs parsing by the reader.
     */
    private String reward;
    /**
     * status and welfareAppStatus are separate ints, and setting one never changes the other.
     */
    private int status;
    private String title;
    /**
     * The only long field here, so values beyond the int range fit; this class does not fix its
     * unit.
     */
    private long validTime;
    private int welfareAppStatus;

    public List<String> getBigPics() {
        return bigPics;
    }

    public void setBigPics(List<String> bigPics) {
        this.bigPics = bigPics;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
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

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getValidTime() {
        return validTime;
    }

    public void setValidTime(long validTime) {
        this.validTime = validTime;
    }

    public int getWelfareAppStatus() {
        return welfareAppStatus;
    }

    public void setWelfareAppStatus(int welfareAppStatus) {
        this.welfareAppStatus = welfareAppStatus;
    }
}
