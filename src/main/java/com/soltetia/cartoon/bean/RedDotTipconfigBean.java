/*
 * Holds twenty-five independent boolean flags that switch red-dot tips on or off for separate
 * areas, each read through an is-getter and written through a setter. Every flag defaults to
 * false, so a freshly created or partly filled bean reports every tip as off. Several areas have
 * both a ...Show and a ...ShowNum flag. The two are independent and no accessor links them, so a
 * ...ShowNum flag can be true while its ...Show flag is false.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

/**
 * Implements Serializable without an explicit serialVersionUID, so the JVM computes one from the
 * class structure. Adding, removing or renaming any flag makes previously serialized copies
 * unreadable.
 */
public class RedDotTipconfigBean implements Serializable{
    /**
     * Field names start with an uppercase letter, while each accessor pair such as
     * isActivityShow/setActivityShow maps by JavaBeans rules to a lowercase-initial property such
     * as activityShow. Code that binds by field name sees ActivityShow; code that binds by
     * accessor sees activityShow. Any rename must keep whichever spelling the data source uses.
     */
    private boolean ActivityShow;
    private boolean CollectShow;
    /**
     * CollectShowNum, like every ...ShowNum flag here, is a boolean, not a count; it stores no
     * number itself.
     */
    private boolean CollectShowNum;
    private boolean DayReadShow;
    /**
     * DownLoadShowNum and DownloadShow are capitalized differently ("DownLoad" and "Download"), so
     * their accessor and property names differ too. Each spelling must be matched exactly when
     * mapping.
     */
    private boolean DownLoadShowNum;
    private boolean DownloadShow;
    private boolean FansShow;
    private boolean HisShow;
    private boolean MyCommentsShow;
    private boolean MyConcernsShow;
    private boolean MyLikesShow;
    private boolean MyMessageShowNum;
    /**
     * MyMessgaeShow and MyMessageShowNum are spelled differently, giving property names
     * myMessgaeShow and myMessageShowNum. A source that spells both the same way fills only the
     * one whose spelling it matches.
     */
    private boolean MyMessgaeShow;
    private boolean MyPostShow;
    private boolean MyTopicShow;
    /**
     * NavOneShow through NavFourShow are separate flags, and only NavOneShow has a matching
     * ShowNum flag.
     */
    private boolean NavFourShow;
    private boolean NavOneShow;
    private boolean NavOneShowNum;
    private boolean NavThreeShow;
    private boolean NavTwoShow;
    private boolean PersonMsgShow;
    private boolean SignShow;
    private boolean SignShowNum;
    private boolean SystemMsgShow;
    private boolean SystemMsgShowNum;

    public boolean isActivityShow() {
        return this.ActivityShow;
    }

    public boolean isCollectShow() {
        return this.CollectShow;
    }

    public boolean isCollectShowNum() {
        return this.CollectShowNum;
    }

    public boolean isDayReadShow() {
        return this.DayReadShow;
    }

    public boolean isDownLoadShowNum() {
        return this.DownLoadShowNum;
    }

    public boolean isDownloadShow() {
        return this.DownloadShow;
    }

    public boolean isFansShow() {
        return this.FansShow;
    }

    public boolean isHisShow() {
        return this.HisShow;
    }

    public boolean isMyCommentsShow() {
        return this.MyCommentsShow;
    }

    public boolean isMyConcernsShow() {
        return this.MyConcernsShow;
    }

    public boolean isMyLikesShow() {
        return this.MyLikesShow;
    }

    public boolean isMyMessageShowNum() {
        return this.MyMessageShowNum;
    }

    public boolean isMyMessgaeShow() {
        return this.MyMessgaeShow;
    }

    public boolean isMyPostShow() {
        return this.MyPostShow;
    }

    public boolean isMyTopicShow() {
        return this.MyTopicShow;
    }

    public boolean isNavFourShow() {
        return this.NavFourShow;
    }

    public boolean isNavOneShow() {
        return this.NavOneShow;
    }

    public boolean isNavOneShowNum() {
        return this.NavOneShowNum;
    }

    public boolean isNavThreeShow() {
        return this.NavThreeShow;
    }

    public boolean isNavTwoShow() {
        return this.NavTwoShow;
    }

    public boolean isPersonMsgShow() {
        return this.PersonMsgShow;
    }

    public boolean isSignShow() {
        return this.SignShow;
    }

    public boolean isSignShowNum() {
        return this.SignShowNum;
    }

    public boolean isSystemMsgShow() {
        return this.SystemMsgShow;
    }

    public boolean isSystemMsgShowNum() {
        return this.SystemMsgShowNum;
    }

    /**
     * Each setter takes a lowercase-initial parameter and assigns it to the uppercase field, so
     * field and parameter never share a name.
     */
    public void setActivityShow(boolean activityShow) {
        this.ActivityShow = activityShow;
    }

    public void setCollectShow(boolean collectShow) {
        this.CollectShow = collectShow;
    }

    public void setCollectShowNum(boolean collectShowNum) {
        this.CollectShowNum = collectShowNum;
    }

    public void setDayReadShow(boolean dayReadShow) {
        this.DayReadShow = dayReadShow;
    }

    public void setDownLoadShowNum(boolean downLoadShowNum) {
        this.DownLoadShowNum = downLoadShowNum;
    }

    public void setDownloadShow(boolean downloadShow) {
        this.DownloadShow = downloadShow;
    }

    public void setFansShow(boolean fansShow) {
        this.FansShow = fansShow;
    }

    public void setHisShow(boolean hisShow) {
        this.HisShow = hisShow;
    }

    public void setMyCommentsShow(boolean myCommentsShow) {
        this.MyCommentsShow = myCommentsShow;
    }

    public void setMyConcernsShow(boolean myConcernsShow) {
        this.MyConcernsShow = myConcernsShow;
    }

    public void setMyLikesShow(boolean myLikesShow) {
        this.MyLikesShow = myLikesShow;
    }

    public void setMyMessageShowNum(boolean myMessageShowNum) {
        this.MyMessageShowNum = myMessageShowNum;
    }

    public void setMyMessgaeShow(boolean myMessgaeShow) {
        this.MyMessgaeShow = myMessgaeShow;
    }

    public void setMyPostShow(boolean myPostShow) {
        this.MyPostShow = myPostShow;
    }

    public void setMyTopicShow(boolean myTopicShow) {
        this.MyTopicShow = myTopicShow;
    }

    public void setNavFourShow(boolean navFourShow) {
        this.NavFourShow = navFourShow;
    }

    public void setNavOneShow(boolean navOneShow) {
        this.NavOneShow = navOneShow;
    }

    public void setNavOneShowNum(boolean navOneShowNum) {
        this.NavOneShowNum = navOneShowNum;
    }

    public void setNavThreeShow(boolean navThreeShow) {
        this.NavThreeShow = navThreeShow;
    }

    public void setNavTwoShow(boolean navTwoShow) {
        this.NavTwoShow = navTwoShow;
    }

    public void setPersonMsgShow(boolean personMsgShow) {
        this.PersonMsgShow = personMsgShow;
    }

    public void setSignShow(boolean signShow) {
        this.SignShow = signShow;
    }

    public void setSignShowNum(boolean signShowNum) {
        this.SignShowNum = signShowNum;
    }

    public void setSystemMsgShow(boolean systemMsgShow) {
        this.SystemMsgShow = systemMsgShow;
    }

    public void setSystemMsgShowNum(boolean systemMsgShowNum) {
        this.SystemMsgShowNum = systemMsgShowNum;
    }
}
