/*
 * Holds the result of a sign-in call: a success flag with an error message, a weekly integer
 * total, a reward flag with an int gift type and a gift name split into two strings, a message and
 * an int percentage. Fields are stored and returned exactly as set; beatPercentage takes any int
 * without a range check, and unset strings stay null.
 */
package com.soltetia.cartoon.bean.sign;

import java.io.Serializable;

public class SignNowBean implements Serializable {

    private int thisWeekGetIntegral;
    private String errorMessage;
    private boolean isSuccess;
    private boolean isSignReward;
    private int giftType;
    private String giftNamePart1;
    private String giftNamePart2;
    private String signMsg;
    private int beatPercentage;

    public int getThisWeekGetIntegral() {
        return thisWeekGetIntegral;
    }

    // 错误信息
    public String getErrorMessage() {
        return errorMessage;
    }

    public boolean isIsSuccess() {
        return isSuccess;
    }

    public boolean isIsSignReward() {
        return isSignReward;
    }

    public int getGiftType() {
        return giftType;
    }

    public String getGiftNamePart1() {
        return giftNamePart1;
    }

    public String getGiftNamePart2() {
        return giftNamePart2;
    }

    public String getSignMsg() {
        return signMsg;
    }

    public int getBeatPercentage() {
        return beatPercentage;
    }

    public void setThisWeekGetIntegral(int thisWeekGetIntegral) {
        this.thisWeekGetIntegral = thisWeekGetIntegral;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setIsSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    /**
     * Parameter signReward differs from the field name isSignReward, so the assignment needs no
     * this qualifier.
     */
    public void setIsSignReward(boolean signReward) {
        isSignReward = signReward;
    }

    public void setGiftType(int giftType) {
        this.giftType = giftType;
    }

    /**
     * The gift name is kept as two separate fields, and any joining of the parts is left to the
     * caller.
     */
    public void setGiftNamePart1(String giftNamePart1) {
        this.giftNamePart1 = giftNamePart1;
    }

    public void setGiftNamePart2(String giftNamePart2) {
        this.giftNamePart2 = giftNamePart2;
    }

    public void setSignMsg(String signMsg) {
        this.signMsg = signMsg;
    }

    public void setBeatPercentage(int beatPercentage) {
        this.beatPercentage = beatPercentage;
    }

}
