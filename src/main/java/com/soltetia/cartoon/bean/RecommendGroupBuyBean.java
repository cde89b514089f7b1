/*
 * Describes one group-buy offer: its id, status and button texts, time window, person counts and a
 * list of CarUsersBean entries, all held as plain fields behind direct getters and setters. It
 * does not implement Serializable.
 */
package com.soltetia.cartoon.bean;

import java.util.List;

/**
 * <b>功能描述：</b>推荐类型分组购买实体<br><br>
 */
public class RecommendGroupBuyBean {
    private String buttonStatus;
    /**
     * The list is assigned and returned by reference, with no copy, and stays null until set.
     */
    private List<CarUsersBean> carusers;
    /**
     * currentPersonNum and maxPersonNum are Strings, so any comparison between them must parse
     * them first. Nothing here checks that they hold numbers or that the current count stays
     * within the maximum.
     */
    private String currentPersonNum;
    /**
     * effectStartTime and effectEndTime are stored as unparsed Strings, and no order between them
     * is enforced.
     */
    private String effectEndTime;
    private String effectStartTime;
    private String id;
    private String maxPersonNum;
    private String message;
    private String status;

    public String getButtonStatus() {
        return buttonStatus;
    }

    public List<CarUsersBean> getCarusers() {
        return carusers;
    }

    public String getCurrentPersonNum() {
        return currentPersonNum;
    }

    public String getEffectEndTime() {
        return effectEndTime;
    }

    public String getEffectStartTime() {
        return effectStartTime;
    }

    public String getId() {
        return id;
    }

    public String getMaxPersonNum() {
        return maxPersonNum;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public void setButtonStatus(String buttonStatus) {
        this.buttonStatus = buttonStatus;
    }

    public void setCarusers(List<CarUsersBean> carusers) {
        this.carusers = carusers;
    }

    public void setCurrentPersonNum(String currentPersonNum) {
        this.currentPersonNum = currentPersonNum;
    }

    public void setEffectEndTime(String effectEndTime) {
        this.effectEndTime = effectEndTime;
    }

    public void setEffectStartTime(String effectStartTime) {
        this.effectStartTime = effectStartTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMaxPersonNum(String maxPersonNum) {
        this.maxPersonNum = maxPersonNum;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
