/*
 * Holds an ArrayList of HomeItem entries and an int useToPay. Each entry has a title, an int page
 * type, an int type and a defaultSelect flag. Nothing here checks that at most one entry is marked
 * as the default.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class HomeItemBean implements Serializable {

    private ArrayList<HomeItem> items;
    /**
     * An int rather than a boolean; reads as 0 when unset.
     */
    private int useToPay;

    public ArrayList<HomeItem> getItems() {
        return items;
    }

    public void setItems(ArrayList<HomeItem> items) {
        this.items = items;
    }

    public int getUseToPay() {
        return useToPay;
    }

    public void setUseToPay(int useToPay) {
        this.useToPay = useToPay;
    }

    public static class HomeItem implements Serializable {
        private int pageType;
        private String title;
        private int type;
        /**
         * The boolean getter isDefaultSelect gives the JavaBeans property defaultSelect, which is
         * false when unset.
         */
        private boolean defaultSelect;

        public int getPageType() {
            return pageType;
        }

        public void setPageType(int pageType) {
            this.pageType = pageType;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public boolean isDefaultSelect() {
            return defaultSelect;
        }

        public void setDefaultSelect(boolean defaultSelect) {
            this.defaultSelect = defaultSelect;
        }
    }
}
