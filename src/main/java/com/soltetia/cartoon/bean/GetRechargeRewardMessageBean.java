/*
 * Holds the reward message shown around recharging: a reward description, a list of RewardItem
 * entries each with a message and an icon URL, and a VIP opening description. It has getters and
 * setters only, and RewardItem is a non-static inner class bound to an enclosing
 * GetRechargeRewardMessageBean.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class GetRechargeRewardMessageBean implements Serializable {

    private static final long serialVersionUID = -8475522817287990026L;

    private String rewardDescription;
    /**
     * Returns as stored; null if never set, so callers check before iterating.
     */
    private ArrayList<RewardItem> rewardItems;
    private String vipOpenDescription;
    public String getRewardDescription() {
        return rewardDescription;
    }
    public ArrayList<RewardItem> getRewardItems() {
        return rewardItems;
    }
    public String getVipOpenDescription() {
        return vipOpenDescription;
    }
    public void setRewardDescription(String rewardDescription) {
        this.rewardDescription = rewardDescription;
    }
    public void setRewardItems(ArrayList<RewardItem> rewardItems) {
        this.rewardItems = rewardItems;
    }
    public void setVipOpenDescription(String vipOpenDescription) {
        this.vipOpenDescription = vipOpenDescription;
    }

    /**
     * One reward line pairing a message with an icon URL; both are plain strings with no checks.
     */
    public class RewardItem implements Serializable {

        private static final long serialVersionUID = -3908491837080897590L;
        // 优惠消息（用于显示）
        private String rewardMessage;
        // 图标地址
        private String iconUrl;
        public String getIconUrl() {
            return iconUrl;
        }
        public String getRewardMessage() {
            return rewardMessage;
        }
        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }
        public void setRewardMessage(String rewardMessage) {
            this.rewardMessage = rewardMessage;
        }
    }
}
