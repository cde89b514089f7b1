/*
 * Holds the settings for one promotional activity: background, text, an image, a route URL with
 * its parameters, two integer counters, the title and body of a detail popup, and two visibility
 * flags. It has no logic. Every getter returns the stored field and every setter overwrites it.
 * Unset strings therefore come back null, and unset numbers and flags come back 0 or false.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

public class GetActivityInfoBean implements Serializable {
    /**
     * The serial version is fixed, so serialized copies stay readable after compatible field
     * changes. Changing this number makes instances serialized with the current value fail to
     * deserialize.
     */
    private static final long serialVersionUID = -7250518543827334420L;

    /**
     * activityBg : #FF833C
     * activityContent : 分享漫画，量大管饱，活动疯狂中~
     * activityRouteParams : 1
     * activityRouteUrl : behavior://share_beneficence
     * alreadyBooked : 1
     * issuedPrizes : 1
     * popContent : 活动详细介绍
     * popTitle : 活动详情
     * isShow:boolean
     * isShowPop:boolean
     */
    private String activityBg;
    private String activityContent;
    /**
     * This field is not listed in the field comment above, but it is stored and exposed like the
     * others.
     */
    private String activityImg;
    private String activityRouteParams;
    private String activityRouteUrl;
    private int alreadyBooked;
    private int issuedPrizes;
    private String popContent;
    private String popTitle;
    private boolean isShow;
    private boolean isShowPop;

    /**
     * Both accessors carry the Is prefix, giving the pair getIsShow/setIsShow instead of the usual
     * isShow()/setShow() for a boolean field. The same pattern is used for isShowPop.
     */
    public boolean getIsShow() {
        return isShow;
    }

    public void setIsShow(boolean show) {
        isShow = show;
    }

    public boolean getIsShowPop() {
        return isShowPop;
    }

    public void setIsShowPop(boolean showPop) {
        isShowPop = showPop;
    }

    public String getActivityBg() {
        return activityBg;
    }

    public void setActivityBg(String activityBg) {
        this.activityBg = activityBg;
    }

    public String getActivityContent() {
        return activityContent;
    }

    public void setActivityContent(String activityContent) {
        this.activityContent = activityContent;
    }

    public String getActivityImg() {
        return activityImg;
    }

    public void setActivityImg(String activityImg) {
        this.activityImg = activityImg;
    }

    public String getActivityRouteParams() {
        return activityRouteParams;
    }

    public void setActivityRouteParams(String activityRouteParams) {
        this.activityRouteParams = activityRouteParams;
    }

    public String getActivityRouteUrl() {
        return activityRouteUrl;
    }

    public void setActivityRouteUrl(String activityRouteUrl) {
        this.activityRouteUrl = activityRouteUrl;
    }

    public int getAlreadyBooked() {
        return alreadyBooked;
    }

    public void setAlreadyBooked(int alreadyBooked) {
        this.alreadyBooked = alreadyBooked;
    }

    public int getIssuedPrizes() {
        return issuedPrizes;
    }

    public void setIssuedPrizes(int issuedPrizes) {
        this.issuedPrizes = issuedPrizes;
    }

    public String getPopContent() {
        return popContent;
    }

    public void setPopContent(String popContent) {
        this.popContent = popContent;
    }

    public String getPopTitle() {
        return popTitle;
    }

    public void setPopTitle(String popTitle) {
        this.popTitle = popTitle;
    }
}
