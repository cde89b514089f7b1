/*
 * Holds the shared section fields, title, icon, moreTitle and an int showMore, that
 * ModularBookListSectionBean inherits.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

public class ModularSectionBean implements Serializable {

    private String icon;
    private String moreTitle;
    /**
     * showMore is an int, not a boolean; it reads 0 when unset, and nothing here checks it against
     * moreTitle.
     */
    private int showMore;
    private String title;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getMoreTitle() {
        return moreTitle;
    }

    public void setMoreTitle(String moreTitle) {
        this.moreTitle = moreTitle;
    }

    public int getShowMore() {
        return showMore;
    }

    public void setShowMore(int showMore) {
        this.showMore = showMore;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
