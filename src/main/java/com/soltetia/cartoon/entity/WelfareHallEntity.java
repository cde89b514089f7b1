/*
 * Mutable, Serializable row data for a welfare-hall list. It holds display texts, an icon, an app
 * package name and download URL, redirect flags, a seconds value, two status codes and the adapter
 * ITEM_TYPE. Everything is set and read through plain accessors, with no conversion or validation.
 * There is no constructor, so every field starts as null or 0.
 */
package com.soltetia.cartoon.entity;

import com.soltetia.cartoon.adapter.WelfareHallAdapter;

import java.io.Serializable;

/**
 * Declares no serialVersionUID, so the runtime derives one from the class shape. Adding or
 * removing a member changes it and makes earlier serialized instances unreadable.
 */
public class WelfareHallEntity implements Serializable {

    private String id;
    private String title;
    private String subContent;
    private String content;
    private String icon;
    private String packageName;
    private String downloadUrl;
    private String rightContent;
    /**
     * Null until setItemType is called, unlike RechargeEntity, which defaults its type to
     * TYPE_CONTENT.
     */
    private WelfareHallAdapter.ITEM_TYPE itemType;
    /**
     * isRedirect and isRedirectPage are kept as ints exactly as set; this class never turns them
     * into booleans.
     */
    private int isRedirect;
    private int isRedirectPage;
    /**
     * Stored as given with no unit conversion or range check.
     */
    private int openSecond;
    /**
     * status and welfareAppStatus are separate fields; setting one never changes the other.
     */
    private int status;

    private int welfareAppStatus;
    /**
     * Plain string code with no check for null or blank.
     */
    private String code;

    public String getCode() {
        return code;
    }

    public String getContent() {
        return content;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public int getIsRedirect() {
        return isRedirect;
    }

    public int getIsRedirectPage() {
        return isRedirectPage;
    }

    public WelfareHallAdapter.ITEM_TYPE getItemType() {
        return itemType;
    }

    public int getOpenSecond() {
        return openSecond;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getRightContent() {
        return rightContent;
    }

    public int getStatus() {
        return status;
    }

    public String getSubContent() {
        return subContent;
    }

    public String getTitle() {
        return title;
    }

    public int getWelfareAppStatus() {
        return welfareAppStatus;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsRedirect(int isRedirect) {
        this.isRedirect = isRedirect;
    }

    public void setIsRedirectPage(int isRedirectPage) {
        this.isRedirectPage = isRedirectPage;
    }

    /**
     * Accepts null, which puts the field back to its initial value.
     */
    public void setItemType(WelfareHallAdapter.ITEM_TYPE itemType) {
        this.itemType = itemType;
    }

    public void setOpenSecond(int openSecond) {
        this.openSecond = openSecond;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setRightContent(String rightContent) {
        this.rightContent = rightContent;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSubContent(String subContent) {
        this.subContent = subContent;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWelfareAppStatus(int welfareAppStatus) {
        this.welfareAppStatus = welfareAppStatus;
    }
}
