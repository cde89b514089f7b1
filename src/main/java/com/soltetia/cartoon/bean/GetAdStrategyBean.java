/*
 * Carries the ad configuration: a version string, two integer switches for ads overall and under
 * manga details, an incentive-video ad block, and a nested strategy for a remove-ads prompt. The
 * strategy holds daily and per-section counts, dialog texts and a removal duration. Apart from
 * getShowTitle, every accessor returns or stores its field unchanged. The nested strategy can be
 * logged through its toString.
 */
package com.soltetia.cartoon.bean;

import com.soltetia.cartoon.bean.ad.GetIncentiveVideoAdBean;
import com.soltetia.cartoon.common.utils.StringUtils;

import java.io.Serializable;

/**
 * Neither this class nor AdShowStrategy declares a serialVersionUID. The runtime therefore derives
 * one from the class structure, and any field or method change can make earlier serialized
 * instances unreadable.
 */
public class GetAdStrategyBean implements Serializable{

    /**
     *
     version (string, optional): 微信小程序版本号 ,
     mangaIsShowAd (integer, optional): 漫画详情下是否显示广告 ,
     isEnableAd (integer, optional): 打开广告开关 ,
     incentiveVideoAd : getIncentiveVideoAd
     */
    private String version;
    private int mangaIsShowAd;
    private int isEnableAd;
    /**
     * This nested bean is of type GetIncentiveVideoAdBean. Serializing this object while the field
     * is non-null also requires that type to be Serializable, otherwise writing fails with
     * NotSerializableException.
     */
    private GetIncentiveVideoAdBean incentiveVideoAd;
    private AdShowStrategy adShowStrategy;

    /**
     * This is a static nested class, so it holds no reference to an enclosing GetAdStrategyBean
     * and can be created and serialized on its own.
     */
    public static class AdShowStrategy implements Serializable{

        /**
         *  "adShowStrategy": {
         *     "dayShowCount": 2,
         *     "sectionCount": 1,
         *     "showTitle" : "这是一个显示标题",
         *     "showContent":"显示的主要内容"
         *     "confirmButtonContent" : "去除广告"
         *     "cancelButtonContent" : "取消"
         *     "neverButtonContent" : "不再提醒"
         *     "removeAdTime" : 120 /分钟
         *   }
         */

        private int dayShowCount;
        private int sectionCount;
        private String showTitle;
        private String showContent;
        private String confirmButtonContent;
        private String cancelButtonContent;
        private String neverButtonContent;
        private int removeAdTime;

        /**
         * Lists every field in declaration order and quotes the string fields. A null string
         * prints as null inside the quotes, for example showTitle='null'.
         */
        @Override
        public String toString() {
            return "AdShowStrategy{" +
                    "dayShowCount=" + dayShowCount +
                    ", sectionCount=" + sectionCount +
                    ", showTitle='" + showTitle + '\'' +
                    ", showContent='" + showContent + '\'' +
                    ", confirmButtonContent='" + confirmButtonContent + '\'' +
                    ", cancelButtonContent='" + cancelButtonContent + '\'' +
                    ", neverButtonContent='" + neverButtonContent + '\'' +
                    ", removeAdTime=" + removeAdTime +
                    '}';
        }

        public String getCancelButtonContent() {
            return cancelButtonContent;
        }

        public void setCancelButtonContent(String cancelButtonContent) {
            this.cancelButtonContent = cancelButtonContent;
        }

        public String getConfirmButtonContent() {
            return confirmButtonContent;
        }

        public void setConfirmButtonContent(String confirmButtonContent) {
            this.confirmButtonContent = confirmButtonContent;
        }

        public int getDayShowCount() {
            return dayShowCount;
        }

        public void setDayShowCount(int dayShowCount) {
            this.dayShowCount = dayShowCount;
        }

        public String getNeverButtonContent() {
            return neverButtonContent;
        }

        public void setNeverButtonContent(String neverButtonContent) {
            this.neverButtonContent = neverButtonContent;
        }

        public int getRemoveAdTime() {
            return removeAdTime;
        }

        public void setRemoveAdTime(int removeAdTime) {
            this.removeAdTime = removeAdTime;
        }

        public int getSectionCount() {
            return sectionCount;
        }

        public void setSectionCount(int sectionCount) {
            this.sectionCount = sectionCount;
        }

        public String getShowContent() {
            return showContent;
        }

        public void setShowContent(String showContent) {
            this.showContent = showContent;
        }

        /**
         * Unlike every other getter here, this returns StringUtils.toNonNullString(showTitle)
         * rather than the raw field. toString still prints the raw field.
         */
        public String getShowTitle() {
            return StringUtils.toNonNullString(showTitle);
        }

        public void setShowTitle(String showTitle) {
            this.showTitle = showTitle;
        }
    }
    /**
     * The outer-class int switches are returned exactly as stored, with 0 when never set.
     */
    public int getMangaIsShowAd() {
        return mangaIsShowAd;
    }

    public void setMangaIsShowAd(int mangaIsShowAd) {
        this.mangaIsShowAd = mangaIsShowAd;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public int getIsEnableAd() {
        return isEnableAd;
    }

    public void setIsEnableAd(int isEnableAd) {
        this.isEnableAd = isEnableAd;
    }

    public GetIncentiveVideoAdBean getIncentiveVideoAd() {
        return incentiveVideoAd;
    }

    public void setIncentiveVideoAd(GetIncentiveVideoAdBean incentiveVideoAd) {
        this.incentiveVideoAd = incentiveVideoAd;
    }

    /**
     * Returns null when no strategy was set, so callers reading its counts need a null check
     * first.
     */
    public AdShowStrategy getAdShowStrategy() {
        return adShowStrategy;
    }

    public void setAdShowStrategy(AdShowStrategy adShowStrategy) {
        this.adShowStrategy = adShowStrategy;
    }
}
