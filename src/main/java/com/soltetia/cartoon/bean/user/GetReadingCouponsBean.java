/*
 * Models the reading-coupon summary: an overall coupon count, total and version held as strings,
 * plus a list of ReadingCoupons records. Each record gives a per-manga coupon count with cover
 * address, name and route data. String getters at both levels pass through
 * StringUtils.toNonNullString, while the numeric getters and getItems return fields as stored.
 * ReadingCoupons is a non-static Serializable inner class, so serializing one also writes its
 * enclosing bean.
 */
package com.soltetia.cartoon.bean.user;

import com.soltetia.cartoon.common.utils.StringUtils;

import java.io.Serializable;
import java.util.List;

/**
 * <p>
 * Title:获取阅读券
 * </p>
 */
public class GetReadingCouponsBean implements Serializable {
    /**
     * Null until setItems is called; callers iterating it must check.
     */
    private List<ReadingCoupons> items;
    /**
     * Overall count as text, separate from the int counts in items. Nothing here sums the items
     * into it, so a list with counts 2 and 3 does not make this 5 on its own.
     */
    private String readingCouponCount;  //阅读券数量
    private String total;     //总数
    private String version;     //最新版本

    public List<ReadingCoupons> getItems() {
        return items;
    }

    public String getReadingCouponCount() {
        return StringUtils.toNonNullString(readingCouponCount);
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

    public void setReadingCouponCount(String readingCouponCount) {
        this.readingCouponCount = readingCouponCount;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public class ReadingCoupons implements Serializable {
        private String coverImageUrl;   //manga封面地址
        private int mangaId;     //mangaId
        private String name;     //manga名称
        /**
         * An int here, while the detail bean's class of the same name stores its count as a
         * String.
         */
        private int readingCouponCount;  //阅读券数量
        private String routeParams; //route路由参数
        private String routeUrl;    //route路由地址

        public String getCoverImageUrl() {
            return StringUtils.toNonNullString(coverImageUrl);
        }

        public int getMangaId() {
            return mangaId;
        }

        public String getName() {
            return StringUtils.toNonNullString(name);
        }

        public int getReadingCouponCount() {
            return readingCouponCount;
        }

        public String getRouteParams() {
            return StringUtils.toNonNullString(routeParams);
        }

        public String getRouteUrl() {
            return StringUtils.toNonNullString(routeUrl);
        }

        public void setCoverImageUrl(String coverImageUrl) {
            this.coverImageUrl = coverImageUrl;
        }

        public void setMangaId(int mangaId) {
            this.mangaId = mangaId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setReadingCouponCount(int readingCouponCount) {
            this.readingCouponCount = readingCouponCount;
        }

        public void setRouteParams(String routeParams) {
            this.routeParams = routeParams;
        }

        public void setRouteUrl(String routeUrl) {
            this.routeUrl = routeUrl;
        }
    }
}
