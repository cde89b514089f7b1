/*
 * Holds a user's reading-coupon gain history as a list of Item records. Each Item describes one
 * gain: the manga or advertiser it came from, gain id, time as text and as a timestamp, status,
 * cover image, topic id and title, coupon type and topic manga type. Both types only get and set
 * fields, and Item is a non-static inner class tied to an enclosing GetReadingCouponHistoryBean.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 返回javabean
 *
 */
public class GetReadingCouponHistoryBean implements Serializable{

    private static final long serialVersionUID = 2724517971486925507L;

    /**
     * Returns and stores the list itself, with no copy; null if the response carried no items.
     */
    private ArrayList<Item> items;



    public ArrayList<Item> getItems() {
        return items;
    }



    public void setItems(ArrayList<Item> items) {
        this.items = items;
    }



    /**
     * One gain record; brief and name can refer to either an advertiser or a manga, per their
     * notes, so mangaId is not always meaningful.
     */
    public class Item implements Serializable {
        private static final long serialVersionUID = -4721726296963258732L;
        /**
         * 漫画ID
         */
        private int mangaId;

        /**
         * 领取ID
         */
        private String gainId;

        /**
         * 领取时间
         */
        private String getTime;

        /**
         * 领取的时间戳
         */
        private long getTimestamp;

        /**
         * 领取状态
         */
        private int status;

        /**
         * 描述（广告主或漫画名）
         */
        private String brief;

        /**
         * 漫画封面
         */
        private String coverImageUrl;

        /**
         * 专题ID
         */
        private int topicTypeId;

        /**
         * 专题或频道名称
         */
        private String topicTitle;

        /**
         * 阅读币类型
         */
        private int readingCouponType;

        /**
         * 专题漫画类型
         */
        private int topicMangaType;

        /**
         * 漫画或广告名称
         */
        private String name;


        /**
         * Advertiser or manga name per the field note, returned as received.
         */
        public String getBrief() {
            return brief;
        }

        public String getCoverImageUrl() {
            return coverImageUrl;
        }

        public String getGainId() {
            return gainId;
        }

        /**
         * Because the field is named getTime, its accessor becomes getGetTime; getGetTimestamp
         * follows the same pattern.
         */
        public String getGetTime() {
            return getTime;
        }

        /**
         * Epoch-style number kept apart from getTime; 0 when never set, and nothing here checks
         * that the two describe the same moment.
         */
        public long getGetTimestamp() {
            return getTimestamp;
        }

        public int getMangaId() {
            return mangaId;
        }

        public String getName() {
            return name;
        }

        /**
         * Raw coupon type code; no values are defined in this class.
         */
        public int getReadingCouponType() {
            return readingCouponType;
        }


        /**
         * Raw status code, returned without interpretation.
         */
        public int getStatus() {
            return status;
        }

        public int getTopicMangaType() {
            return topicMangaType;
        }

        public String getTopicTitle() {
            return topicTitle;
        }

        /**
         * 0 when never set, since the int field has no null.
         */
        public int getTopicTypeId() {
            return topicTypeId;
        }

        public void setBrief(String brief) {
            this.brief = brief;
        }

        public void setCoverImageUrl(String coverImageUrl) {
            this.coverImageUrl = coverImageUrl;
        }

        public void setGainId(String gainId) {
            this.gainId = gainId;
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

        public void setReadingCouponType(int readingCouponType) {
            this.readingCouponType = readingCouponType;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTopicMangaType(int topicMangaType) {
            this.topicMangaType = topicMangaType;
        }

        public void setTopicTitle(String topicTitle) {
            this.topicTitle = topicTitle;
        }

        public void setTopicTypeId(int topicTypeId) {
            this.topicTypeId = topicTypeId;
        }



    }
}
