/*
 * Holds six long values, one for activities, one for sign-in and four for numbered navigation
 * slots, as a serializable bean with plain getters and setters.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

public class WelfareCenterRedPointBean implements Serializable {

    /**
     * Each long field defaults to 0 until set, and nothing here checks its range or keeps the six
     * fields in step with each other.
     */
    private long activityTime;

    private long navFourTime;

    private long navOneTime;

    private long navThreeTime;

    private long navTwoTime;

    private long signTime;

    public long getActivityTime() {
        return activityTime;
    }

    public long getNavFourTime() {
        return navFourTime;
    }

    public long getNavOneTime() {
        return navOneTime;
    }

    public long getNavThreeTime() {
        return navThreeTime;
    }

    public long getNavTwoTime() {
        return navTwoTime;
    }

    public long getSignTime() {
        return signTime;
    }

    public void setActivityTime(long activityTime) {
        this.activityTime = activityTime;
    }

    public void setNavFourTime(long navFourTime) {
        this.navFourTime = navFourTime;
    }

    public void setNavOneTime(long navOneTime) {
        this.navOneTime = navOneTime;
    }

    public void setNavThreeTime(long navThreeTime) {
        this.navThreeTime = navThreeTime;
    }

    public void setNavTwoTime(long navTwoTime) {
        this.navTwoTime = navTwoTime;
    }

    public void setSignTime(long signTime) {
        this.signTime = signTime;
    }

}
