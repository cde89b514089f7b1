/*
 * Holds a list of Item entries, each with an int channelType, a name, a picture URL and two
 * category lists. Category entries carry an id, a name and a selected flag, while MyCategory
 * entries carry only the id and name. All nested types are inner classes, so a Category or
 * MyCategory keeps a reference to its Item, which in turn references the outer bean. Accessors
 * store and return values directly, with no checks.
 */
package com.soltetia.cartoon.bean.txt;

import java.io.Serializable;
import java.util.List;

public class GetPreferenceSettingBean implements Serializable {
    /**
     * 偏好设置
     */
    private static final long serialVersionUID = -578309876062565188L;

    private List<Item> items;

    public List<Item> getItems() {
        return items;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }


    public class Item implements Serializable {
        private static final long serialVersionUID = -7605573505228815792L;

        private int channelType;
        private String channelName;
        private String channelPicUrl;
        /**
         * The two lists are independent, and nothing here keeps a Category's selected flag in step
         * with whether its id appears in myCategorys.
         */
        private List<Category> categorys;
        private List<MyCategory> myCategorys;

        public int getChannelType() {
            return channelType;
        }

        public void setChannelType(int channelType) {
            this.channelType = channelType;
        }

        public String getChannelName() {
            return channelName;
        }

        public void setChannelName(String channelName) {
            this.channelName = channelName;
        }

        public String getChannelPicUrl() {
            return channelPicUrl;
        }

        public void setChannelPicUrl(String channelPicUrl) {
            this.channelPicUrl = channelPicUrl;
        }

        public List<Category> getCategorys() {
            return categorys;
        }

        public void setCategorys(List<Category> categorys) {
            this.categorys = categorys;
        }

        public List<MyCategory> getMyCategorys() {
            return myCategorys;
        }

        public void setMyCategorys(List<MyCategory> myCategorys) {
            this.myCategorys = myCategorys;
        }

        public class Category implements Serializable {
            private static final long serialVersionUID = -6729266073073486264L;

            /**
             * categoryId is a String, so matching entries across the two lists means comparing
             * with equals, not ==.
             */
            private String categoryId;
            private String categoryName;
            private boolean selected;

            public String getCategoryId() {
                return categoryId;
            }

            public void setCategoryId(String categoryId) {
                this.categoryId = categoryId;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }

            /**
             * Reads false until setSelected stores true, since boolean fields default to false.
             */
            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }

        /**
         * Creating one from outside requires an Item instance, for example item.new MyCategory(),
         * because the class is not static.
         */
        public class MyCategory implements Serializable {
            private static final long serialVersionUID = -4212042654440159405L;

            private String categoryId;
            private String categoryName;

            public String getCategoryId() {
                return categoryId;
            }

            public void setCategoryId(String categoryId) {
                this.categoryId = categoryId;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }
        }

    }
}
