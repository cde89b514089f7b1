package com.soltetia.cartoon.bean;

import java.io.Serializable;
import java.util.List;

public class GetVipOpenHistoryBean implements Serializable {

    private List<VipOpenHistories> vipOpenHistories;

    public List<VipOpenHistories> getVipOpenHistories() {
        return vipOpenHistories;
    }

    public void setVipOpenHistories(List<VipOpenHistories> vipOpenHistories) {
        this.vipOpenHistories = vipOpenHistories;
    }

    public static class VipOpenHistories implements Serializable {
        private String bizInfo;
        private String brief;
        private String openTime;

        public String getBizInfo() {
            return bizInfo;
        }

        public void setBizInfo(String bizInfo) {
            this.bizInfo = bizInfo;
        }

        public String getBrief() {
            return brief;
        }

        public void setBrief(String brief) {
            this.brief = brief;
        }

        public String getOpenTime() {
            return openTime;
        }

        public void setOpenTime(String openTime) {
            this.openTime = openTime;
        }
    }
}
