/*
 * Extends the section fields of ModularSectionBean with a list of BookListSectionItem entries,
 * each a flat record of int id, title, content and imageUrl. Serializable comes from the parent
 * class, and the nested items implement it themselves.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ModularBookListSectionBean extends ModularSectionBean {

    /**
     * Typed as ArrayList rather than List, so callers of the setter must pass that concrete class;
     * the same list is returned, not a copy.
     */
    private ArrayList<BookListSectionItem> items;

    public ArrayList<BookListSectionItem> getItems() {
        return items;
    }

    public void setItems(ArrayList<BookListSectionItem> items) {
        this.items = items;
    }

    public static class BookListSectionItem implements Serializable {
        private String content;
        private int id;
        private String imageUrl;
        private String title;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
