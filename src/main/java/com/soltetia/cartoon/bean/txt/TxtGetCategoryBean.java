/*
 * Holds the novel category listing as a plain serializable data object: a version string, a list
 * of categories and an int total, each stored and read through matching accessors with no checks
 * or conversion. Category is an inner, non-static class, so each instance is bound to an enclosing
 * TxtGetCategoryBean, and default Java serialization writes that enclosing object along with it.
 */
package com.soltetia.cartoon.bean.txt;

import java.io.Serializable;
import java.util.List;

/**
 * 说明：-小说<br>
 */
public class TxtGetCategoryBean implements Serializable {
    private static final long serialVersionUID = 6094906416249532832L;
    private String            categoryVersion;                        // 全本分类的版本号
    /**
     * The getter and setter hand out and store this same list reference, so edits made through
     * either side show in the bean; it stays null until set.
     */
    private List<Category>    categorys;
    private int               wordCount;                              // 小说总数

    public String getCategoryVersion() {
        return categoryVersion;
    }

    public List<Category> getCategorys() {
        return categorys;
    }

    public int getWordCount() {
        return wordCount;
    }

    public void setCategoryVersion(String categoryVersion) {
        this.categoryVersion = categoryVersion;
    }

    public void setCategorys(List<Category> categorys) {
        this.categorys = categorys;
    }

    public void setWordCount(int wordCount) {
        this.wordCount = wordCount;
    }

    public class Category implements Serializable {
        private static final long serialVersionUID = 5676349356366350082L;
        private String            categoryId;
        private String            categoryName;
        private String            categoryPicUrl;
        /**
         * Held as a String here, unlike the int total on the outer class, so any arithmetic on it
         * needs parsing first.
         */
        private String            wordCount;

        public String getCategoryId() {
            return categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public String getCategoryPicUrl() {
            return categoryPicUrl;
        }

        public String getWordCount() {
            return wordCount;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public void setCategoryPicUrl(String categoryPicUrl) {
            this.categoryPicUrl = categoryPicUrl;
        }

        public void setWordCount(String wordCount) {
            this.wordCount = wordCount;
        }
    }
}
