/*
 * Models a list of expired reading coupons together with a total and a version, both kept as
 * strings. String getters at both levels pass through StringUtils.toNonNullString, but getItems
 * returns the stored list itself. ExpiredReading is a non-static inner class, so each one belongs
 * to an enclosing bean.
 */
package com.soltetia.cartoon.bean.user;

import com.soltetia.cartoon.common.utils.StringUtils;

import java.io.Serializable;
import java.util.List;

/**
 * <p>
 * Title:获取过期阅读券
 * </p>
 */
public class GetExpiredReadingCouponsBean implements Serializable {
    /**
     * Not normalised like the strings; it stays null until setItems is called, so callers
     * iterating it must check.
     */
    private List<ExpiredReading> items;
    /**
     * Count held as text, so arithmetic needs parsing first, e.g. "12" to 12.
     */
    private String total;     //总数
    private String version;     //最新版本

    public List<ExpiredReading> getItems() {
        return items;
    }

    public String getTotal() {
        return StringUtils.toNonNullString(total);
    }

    public String getVersion() {
        return StringUtils.toNonNullString(version);
    }

    public void setItems(List<ExpiredReading> items) {
        this.items = items;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public class ExpiredReading {
        private String brief;   //描述
        private long expireTimestamp;   //有效截至时间
        /**
         * Kept as ready-made text apart from expireTimestamp; nothing here keeps the two in step.
         */
        private String getTime; // 获取时间
        private String name; //漫画名称
        private int readingCouponCount;     //阅读卷数量
        private int readingCouponType;      //领券类型

        public String getBrief() {
            return StringUtils.toNonNullString(brief);
        }

        public long getExpireTimestamp() {
            return expireTimestamp;
        }

        /**
         * Named getGetTime because the field is getTime; bean introspection maps this getter back
         * to a property called getTime.
         */
        public String getGetTime() {
            return StringUtils.toNonNullString(getTime);
        }

        public String getName() {
            return StringUtils.toNonNullString(name);
        }

        public int getReadingCouponCount() {
            return readingCouponCount;
        }

        public int getReadingCouponType() {
            return readingCouponType;
        }

        public void setBrief(String brief) {
            this.brief = brief;
        }

        public void setExpireTimestamp(long expireTimestamp) {
            this.expireTimestamp = expireTimestamp;
        }

        public void setGetTime(String getTime) {
            this.getTime = getTime;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setReadingCouponCount(int readingCouponCount) {
            this.readingCouponCount = readingCouponCount;
        }

        public void setReadingCouponType(int readingCouponType) {
            this.readingCouponType = readingCouponType;
        }
    }
}
