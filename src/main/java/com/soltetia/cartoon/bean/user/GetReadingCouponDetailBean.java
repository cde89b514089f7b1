/*
 * Carries a page of reading-coupon history: a list of ReadingCoupons records with a total and a
 * version kept as strings. Each record names a manga by id, name, brief and cover address, and
 * gives when the coupons were obtained both as text and as a long timestamp. It holds the coupon
 * count as a string and the type as an int, and carries a route URL with parameters. String
 * getters at both levels go through StringUtils.toNonNullString; getItems returns the raw list,
 * which is null until set.
 */
package com.soltetia.cartoon.bean.user;

import com.soltetia.cartoon.common.utils.StringUtils;

import java.io.Serializable;
import java.util.List;

/**
 * <p>
 * Title:获取阅读券详情
 * </p>
 */
public class GetReadingCouponDetailBean implements Serializable {
    private List<ReadingCoupons> items;
    private String total;     //总数
    private String version;     //最新版本

    public List<ReadingCoupons> getItems() {
        return items;
    }

    public String getTotal() {
        return StringUtils.toNonNullString(total);
    }

    public String getVersion() {
        return StringUtils.toNonNullString(version);
    }

    public void setItems(List<ReadingCoupons> items) {
        this.items = items;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * A separate type from GetReadingCouponsBean.ReadingCoupons despite the same simple name, with
     * other fields; e.g. readingCouponCount is a String here and an int there.
     */
    public class ReadingCoupons {
        private String brief;   //漫画简述
        private String coverImageUrl;   //漫画封面地址
        private String getTime; // 获取时间
        /**
         * Set independently of the getTime text, so the two agree only if the caller fills both
         * from one value.
         */
        private long getTimestamp; //获取时间戳
        private int mangaId;     //漫画Id
        private String name; //漫画名称
        /**
         * Count as text; arithmetic needs parsing, e.g. "3" to 3, and non-numeric text must be
         * handled.
         */
        private String readingCouponCount;     //阅读卷数量
        private int readingCouponType;      //领券类型
        private String routeParams; //route路由参数
        private String routeUrl;    //route路由地址

        public String getBrief() {
            return StringUtils.toNonNullString(brief);
        }

        public String getCoverImageUrl() {
            return StringUtils.toNonNullString(coverImageUrl);
        }

        /**
         * Getter named getGetTime for the field getTime; bean introspection treats it as a
         * property named getTime.
         */
        public String getGetTime() {
            return StringUtils.toNonNullString(getTime);
        }

        public long getGetTimestamp() {
            return getTimestamp;
        }

        public int getMangaId() {
            return mangaId;
        }

        public String getName() {
            return StringUtils.toNonNullString(name);
        }

        public String getReadingCouponCount() {
            return StringUtils.toNonNullString(readingCouponCount);
        }

        public int getReadingCouponType() {
            return readingCouponType;
        }

        public String getRouteParams() {
            return StringUtils.toNonNullString(routeParams);
        }

        public String getRouteUrl() {
            return StringUtils.toNonNullString(routeUrl);
        }

        public void setBrief(String brief) {
            this.brief = brief;
        }

        public void setCoverImageUrl(String coverImageUrl) {
            this.coverImageUrl = coverImageUrl;
        }

        public void setGetTime(String getTime) {
            this.getTime = getTime;
        }

        public void setGetTimestamp(long getTimestamp) {
            this.getTimestamp = getTimestamp;
        }

        public void setMangaId(int mangaId) {
            this.mangaId = mangaId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setReadingCouponCount(String readingCouponCount) {
            this.readingCouponCount = readingCouponCount;
        }

        public void setReadingCouponType(int readingCouponType) {
            this.readingCouponType = readingCouponType;
        }

        public void setRouteParams(String routeParams) {
            this.routeParams = routeParams;
        }

        public void setRouteUrl(String routeUrl) {
            this.routeUrl = routeUrl;
        }
    }
}
