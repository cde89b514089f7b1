/*
 * Carries sign-in status as three flags, a consecutive count, three separate reward description
 * strings and a red-point flag. Every member is a plain field accessor with no validation, so
 * unset booleans read false, the count reads 0 and the strings stay null.
 */
package com.soltetia.cartoon.bean.sign;

import java.io.Serializable;

public class SignInfoBean implements Serializable {

    private boolean isReminderSign;
    private boolean isSigned;
    private int continuousSign;
    private boolean isSignReward;
    /**
     * These three fields start with a capital letter while their setter parameters are lowercase.
     * Java names are case-sensitive, so the parameter does not shadow the field, which is why
     * those setters can assign without this.
     */
    private String SignRewardDescPart1;
    private String SignRewardDescPart2;
    private String SignRewardDescPart3;
    private boolean redPoint;

    public boolean isIsReminderSign() {
        return isReminderSign;
    }

    public boolean isIsSigned() {
        return isSigned;
    }

    public int getContinuousSign() {
        return continuousSign;
    }

    public boolean isIsSignReward() {
        return isSignReward;
    }

    public String getSignRewardDescPart1() {
        return SignRewardDescPart1;
    }

    public String getSignRewardDescPart2() {
        return SignRewardDescPart2;
    }

    public String getSignRewardDescPart3() {
        return SignRewardDescPart3;
    }

    public boolean isRedPoint() {
        return redPoint;
    }

    public void setIsReminderSign(boolean isReminderSign) {
        this.isReminderSign = isReminderSign;
    }

    public void setIsSigned(boolean isSigned) {
        this.isSigned = isSigned;
    }

    public void setContinuousSign(int continuousSign) {
        this.continuousSign = continuousSign;
    }

    /**
     * The parameter is named signReward rather than isSignReward, so the bare assignment reaches
     * the field.
     */
    public void setIsSignReward(boolean signReward) {
        isSignReward = signReward;
    }

    public void setSignRewardDescPart1(String signRewardDescPart1) {
        SignRewardDescPart1 = signRewardDescPart1;
    }

    public void setSignRewardDescPart2(String signRewardDescPart2) {
        SignRewardDescPart2 = signRewardDescPart2;
    }

    public void setSignRewardDescPart3(String signRewardDescPart3) {
        SignRewardDescPart3 = signRewardDescPart3;
    }

    public void setRedPoint(boolean redPoint) {
        this.redPoint = redPoint;
    }
}
