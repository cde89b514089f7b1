/*
 * Converts a home-page special-topic list bean into a serializable list of TypeItem rows. Each row
 * is copied field by field from one bean item, in the same order as the bean's list. The outer
 * entity holds only that list. The list stays null when the bean is null or when
 * StringUtils.isListEmpty reports the bean's items as empty.
 */
package com.soltetia.cartoon.entity;

import com.soltetia.cartoon.bean.HomeTypeThemeBean;
import com.soltetia.cartoon.common.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 首页-专题列表
 */
public class HomeTypeThemeEntity implements Serializable {
    private static final long serialVersionUID = 272103151957874970L;

    private ArrayList<TypeItem> items;

    public HomeTypeThemeEntity() {
    }

    public ArrayList<TypeItem> getItems() {
        return items;
    }

    public void setItems(ArrayList<TypeItem> items) {
        this.items = items;
    }

    public HomeTypeThemeEntity(HomeTypeThemeBean bean) {
        if (bean == null) {
            return;
        }
        if (!StringUtils.isListEmpty(bean.getItems())) {
            items = new ArrayList<>();
            HomeTypeThemeEntity.TypeItem item;
            for (HomeTypeThemeBean.Item beanItem : bean.getItems()) {
                // TypeItem is an inner class, so each row is attached to a new, empty
                // HomeTypeThemeEntity instead of to the entity being built here.
                item = new HomeTypeThemeEntity().new TypeItem(beanItem);
                items.add(item);
            }
        }
    }

    /**
     * Seven copied fields: id, type and skipType as ints; url, imageUrl, skipId and skipUrl as
     * strings passed through StringUtils.toNonNullString.
     */
    public class TypeItem implements Serializable {
        private int id;
        private String url;
        private int type;
        private String imageUrl;
        private String skipId;
        private String skipUrl;
        private int skipType;

        public TypeItem() {
        }

        public int getId() {
            return id;
        }

        public String getImageUrl() {
            return imageUrl;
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

        public int getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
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

        public void setType(int type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * No null check here, so the bean's item list must not hold null elements. A null element
         * makes item.getId() throw NullPointerException, which aborts the whole outer constructor.
         */
        public TypeItem(HomeTypeThemeBean.Item item) {
            this.id= item.getId();
            this.url= StringUtils.toNonNullString(item.getUrl());
            this.type= item.getType();
            this.imageUrl = StringUtils.toNonNullString(item.getImageUrl());
            this.skipId= StringUtils.toNonNullString(item.getSkipId());
            this.skipUrl= StringUtils.toNonNullString(item.getSkipUrl());
            this.skipType= item.getSkipType();
        }
    }
}
