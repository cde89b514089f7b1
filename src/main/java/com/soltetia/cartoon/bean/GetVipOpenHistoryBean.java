/*
 * Holds a list of VipOpenHistories records, each with biz info, a brief, an open time string and
 * an open timestamp. The accessors only store and return values.
 */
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

    /**
     * Static nested, so records can exist without an outer bean.
     */
    public static class VipOpenHistories implements Serializable {
        private String bizInfo;
        private String brief;
        /**
         * The text form kept beside openTimestamp; the two are set by separate setters, and
         * nothing keeps them in agreement.
         */
        private String openTime;
        /**
         * 开通时间戳,翻页时作为下一页的游标
         */
        private long openTimestamp;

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

        /**
         * Returns a long, so values beyond the int range are held exactly; an unset value reads as
         * 0.
         */
        public long getOpenTimestamp() {
            return openTimestamp;
        }

        public void setOpenTimestamp(long openTimestamp) {
            this.openTimestamp = openTimestamp;
        }

        public String getOpenTime() {
            return openTime;
        }

        public void setOpenTime(String openTime) {
            this.openTime = openTime;
        }
    }
}
