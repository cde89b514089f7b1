/*
 * Converts a home-page topic section response bean into a serializable view model; a no-arg
 * constructor and setters also allow building or editing one by hand. The bean constructor copies
 * the header strings through StringUtils.toNonNullString and copies ints directly. It then unpacks
 * the optional more-skip parameter into url, category and subcategory. Finally it turns each bean
 * item into a nested Item through Item's own bean constructor, keeping the source order. Any field
 * the bean path does not reach keeps its Java default, so readers must allow for null strings, a
 * null items list and zero ints.
 */
package com.soltetia.cartoon.entity;

import com.soltetia.cartoon.bean.HomeTopicThemeBean;
import com.soltetia.cartoon.common.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 首页-话题
 */
public class HomeTopicThemeEntity implements Serializable {
    private static final long serialVersionUID = -699303285879627396L;
    private String icon;//标题图标
    private String moreTitle;//"更多" 的文本
    private int moreSkipType;//跳转类型
    /**
     * url, category and subcategory are filled only from the bean's more-skip parameter; all three
     * stay null or 0 when that parameter is absent.
     */
    private String url;
    private int category;
    private int subcategory;
    /**
     * Null unless StringUtils.isListEmpty reports the bean's list as non-empty, so callers of
     * getItems must check for null, not just for an empty list.
     */
    private ArrayList<Item> items;

    public HomeTopicThemeEntity() {
    }

    public int getCategory() {
        return category;
    }

    public String getIcon() {
        return icon;
    }

    public ArrayList<Item> getItems() {
        return items;
    }

    public int getMoreSkipType() {
        return moreSkipType;
    }

    public String getMoreTitle() {
        return moreTitle;
    }

    public int getSubcategory() {
        return subcategory;
    }

    public String getUrl() {
        return url;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setItems(ArrayList<Item> items) {
        this.items = items;
    }

    public void setMoreSkipType(int moreSkipType) {
        this.moreSkipType = moreSkipType;
    }

    public void setMoreTitle(String moreTitle) {
        this.moreTitle = moreTitle;
    }

    public void setSubcategory(int subcategory) {
        this.subcategory = subcategory;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public HomeTopicThemeEntity(HomeTopicThemeBean bean) {
        // A null bean yields the same state as the no-arg constructor: every field at its Java
        // default.
        if (bean == null) {
            return;
        }
        this.icon = StringUtils.toNonNullString(bean.getIcon());
        this.moreTitle = StringUtils.toNonNullString(bean.getMoreTitle());
        this.moreSkipType = bean.getMoreSkipType();
        // getMoreSkipParam is read three times below, and this single check covers all three
        // reads.
        if (bean.getMoreSkipParam() != null) {
            this.url = bean.getMoreSkipParam().getUrl();
            this.category = bean.getMoreSkipParam().getCategory();
            this.subcategory = bean.getMoreSkipParam().getSubcategory();
        }
        if (!StringUtils.isListEmpty(bean.getItems())) {
            items = new ArrayList<>();
            HomeTopicThemeEntity.Item item;
            for (HomeTopicThemeBean.Item beanItem : bean.getItems()) {
                // Item is an inner (non-static) class and needs an enclosing instance, so each
                // item is bound to a fresh empty HomeTopicThemeEntity rather than to this object.
                // Because Item is Serializable, writing an Item also writes that empty enclosing
                // instance.
                item = new HomeTopicThemeEntity().new Item(beanItem);
                items.add(item);
            }
        }
    }

    /**
     * Flat copy of one topic entry: ten data fields that mirror the getters of
     * HomeTopicThemeBean.Item, with ids, skip type and ad id as ints and every text or link as a
     * string.
     */
    public class Item implements Serializable {
        private static final long serialVersionUID = -4664416615234709213L;
        private String topicImageUrl;//话题图片 URL
        private int topicId;//话题 ID
        private String url;
        private String skipId;//跳转 ID
        private int skipType;//跳转类型
        private String imageUrl;//图片 URL
        private String skipUrl;//跳转 URL
        private String routeUrl;
        private String routeParams;
        private int adId;

        public Item() {
        }

        public int getAdId() {
            return adId;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getRouteParams() {
            return routeParams;
        }

        public String getRouteUrl() {
            return routeUrl;
        }

        public String getSkipId() {
            return skipId;
        }

        public int getSkipType() {
            return skipType;
        }

        public String getSkipUrl() {
            return skipUrl;
        }

        public int getTopicId() {
            return topicId;
        }

        public String getTopicImageUrl() {
            return topicImageUrl;
        }

        public String getUrl() {
            return url;
        }

        public void setAdId(int adId) {
            this.adId = adId;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setRouteParams(String routeParams) {
            this.routeParams = routeParams;
        }

        public void setRouteUrl(String routeUrl) {
            this.routeUrl = routeUrl;
        }

        public void setSkipId(String skipId) {
            this.skipId = skipId;
        }

        public void setSkipType(int skipType) {
            this.skipType = skipType;
        }

        public void setSkipUrl(String skipUrl) {
            this.skipUrl = skipUrl;
        }

        public void setTopicId(int topicId) {
            this.topicId = topicId;
        }

        public void setTopicImageUrl(String topicImageUrl) {
            this.topicImageUrl = topicImageUrl;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public Item(HomeTopicThemeBean.Item item) {
            // A null item returns early, leaving all strings null and all ints 0, whereas on the
            // normal path every string passes through StringUtils.toNonNullString.
            if (item == null) {
                return;
            }
            this.topicImageUrl = StringUtils.toNonNullString(item.getTopicImageUrl());//话题图片 URL
            this.topicId = item.getTopicId();//话题 ID
            this.url = StringUtils.toNonNullString(item.getUrl());
            this.skipId = StringUtils.toNonNullString(item.getSkipId());//跳转 ID
            this.skipType = item.getSkipType();//跳转类型
            this.imageUrl = StringUtils.toNonNullString(item.getImageUrl());//图片 URL
            this.skipUrl = StringUtils.toNonNullString(item.getSkipUrl());//跳转 URL
            this.routeUrl = StringUtils.toNonNullString(item.getRouteUrl());
            this.routeParams = StringUtils.toNonNullString(item.getRouteParams());
            this.adId = item.getAdId();
        }
    }
}
