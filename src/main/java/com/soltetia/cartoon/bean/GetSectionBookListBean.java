/*
 * Holds a list of BookBean entries, a head image string and an int limit; nothing relates limit to
 * the list length.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;
import java.util.List;

public class GetSectionBookListBean implements Serializable {

    /**
     * Null until set, so callers must tell null apart from an empty list.
     */
    private List<BookBean> books;
    private String headImage;
    private int limit;

    public List<BookBean> getBooks() {
        return books;
    }

    public void setBooks(List<BookBean> books) {
        this.books = books;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }
}
