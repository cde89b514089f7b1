/*
 * Holds a patch-sign response made of two integer counts and a list of per-day entries, where each
 * entry carries two strings and two flags. The getters and setters store and return values as
 * given, with no checks, so an unset list stays null and unset counts read as 0.
 */
package com.soltetia.cartoon.bean.sign;

import java.io.Serializable;
import java.util.List;

public class PatchSignInfoBean implements Serializable {

    private int patchSignAmount;
    private int patchSignCard;
    /**
     * getSignDays hands back this same list reference, so changes made through it show up in the
     * bean.
     */
    private List<SignDaysBean> signDays;

    public int getPatchSignAmount() {
        return patchSignAmount;
    }

    public int getPatchSignCard() {
        return patchSignCard;
    }

    public List<SignDaysBean> getSignDays() {
        return signDays;
    }

    public void setPatchSignAmount(int patchSignAmount) {
        this.patchSignAmount = patchSignAmount;
    }

    public void setPatchSignCard(int patchSignCard) {
        this.patchSignCard = patchSignCard;
    }

    public void setSignDays(List<SignDaysBean> signDays) {
        this.signDays = signDays;
    }

    /**
     * Static nested class, so entries can be created and serialized without an enclosing bean.
     */
    public static class SignDaysBean implements Serializable {

        private String dayNumber;
        private String dayText;
        private boolean isSelected;
        private boolean isSign;

        public String getDayNumber() {
            return dayNumber;
        }

        public String getDayText() {
            return dayText;
        }

        public boolean isIsSign() {
            return isSign;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setDayNumber(String dayNumber) {
            this.dayNumber = dayNumber;
        }

        public void setDayText(String dayText) {
            this.dayText = dayText;
        }

        public void setIsSign(boolean isSign) {
            this.isSign = isSign;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }
    }
}
