/*
 * Holds one game entry: icon, id, intro, name, package name, download path, label, tag list, join
 * count and jump settings. The accessors copy nothing and check nothing, so the tag list is shared
 * with whoever set it and unset strings remain null.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;
import java.util.List;

public class GameCommonItemBean implements Serializable {

    /**
     * Kept as a String rather than a boolean, so any check against it is a string comparison and
     * it may be null.
     */
    private String apkIsInstalled;
    private String downPath;
    private String icon;
    private String id;
    private String intro;
    private int joinNum;
    /**
     * jumpType is an int and jumpUrl a String; the class does not relate them, so either can be
     * set without the other.
     */
    private int jumpType;
    private String jumpUrl;
    private String label;
    private String name;
    private String packageName;
    /**
     * getTag returns this list itself, so edits made through the getter change the bean.
     */
    private List<String> tag;

    public String getApkIsInstalled() {
        return apkIsInstalled;
    }

    public void setApkIsInstalled(String apkIsInstalled) {
        this.apkIsInstalled = apkIsInstalled;
    }

    public String getDownPath() {
        return downPath;
    }

    public void setDownPath(String downPath) {
        this.downPath = downPath;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public int getJoinNum() {
        return joinNum;
    }

    public void setJoinNum(int joinNum) {
        this.joinNum = joinNum;
    }

    public int getJumpType() {
        return jumpType;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public List<String> getTag() {
        return tag;
    }

    public void setTag(List<String> tag) {
        this.tag = tag;
    }
}
