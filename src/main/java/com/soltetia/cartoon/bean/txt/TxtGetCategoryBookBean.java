/*
 * Carries one page of category-filtered novels plus the category tree for the filter, as a
 * serializable data object with plain accessors. Books and categories sit in two independent
 * lists, and nothing here links a book to a subcategory except the text in bookCategorys. Category
 * wraps only a list of SubCategory entries, and both are inner classes, so a SubCategory can only
 * be created through a Category, which in turn needs an enclosing TxtGetCategoryBookBean.
 */
package com.soltetia.cartoon.bean.txt;

import java.io.Serializable;
import java.util.List;

/**
 * 说明：分类的小说<br>
 */
public class TxtGetCategoryBookBean implements Serializable {
    private static final long serialVersionUID = -7059292350725363719L;
    /**
     * Null until setBooks is called; the setter keeps the caller's list reference rather than a
     * copy, and getBooks returns that same list.
     */
    private List<Book>        books;
    private String            categoryVersion;                        // 全本分类的版本号
    /**
     * An empty list and a null list that was never set are different states, and callers must tell
     * them apart.
     */
    private List<Category>    categorys;                              // 全本分类，具体内容看TxtGetCategoryBookBean中的Category

    public List<Book> getBooks() {
        return books;
    }

    public String getCategoryVersion() {
        return categoryVersion;
    }

    public List<Category> getCategorys() {
        return categorys;
    }

    public void setBooks(List<Book> books) {
        this.books = books;
    }

    public void setCategoryVersion(String categoryVersion) {
        this.categoryVersion = categoryVersion;
    }

    public void setCategorys(List<Category> categorys) {
        this.categorys = categorys;
    }

    /**
     * Inner class: constructing one needs an outer instance, and serializing it also writes that
     * outer bean with its lists.
     */
    public class Book implements Serializable {
        private static final long serialVersionUID = 3543247048237197431L;
        /**
         * The total is kept as text, so numeric sorting or comparison needs parsing first.
         */
        private String            bookAllWords;                           // 总字数
        private String            bookAuthor;                             // 作者
        private String            bookCategorys;                          // 书的类别
        private String            bookContent;                            // 内容简介
        /**
         * The only numeric field of the book; an unset id reads as 0.
         */
        private int               bookId;                                 // 书籍id
        private String            bookName;                               // 书名
        private String            bookPicimageUrl;                        // 书的封面

        public String getBookAllWords() {
            return bookAllWords;
        }

        public String getBookAuthor() {
            return bookAuthor;
        }

        public String getBookCategorys() {
            return bookCategorys;
        }

        public String getBookContent() {
            return bookContent;
        }

        public int getBookId() {
            return bookId;
        }

        public String getBookName() {
            return bookName;
        }

        public String getBookPicimageUrl() {
            return bookPicimageUrl;
        }

        public void setBookAllWords(String bookAllWords) {
            this.bookAllWords = bookAllWords;
        }

        public void setBookAuthor(String bookAuthor) {
            this.bookAuthor = bookAuthor;
        }

        public void setBookCategorys(String bookCategorys) {
            this.bookCategorys = bookCategorys;
        }

        public void setBookContent(String bookContent) {
            this.bookContent = bookContent;
        }

        public void setBookId(int bookId) {
            this.bookId = bookId;
        }

        public void setBookName(String bookName) {
            this.bookName = bookName;
        }

        public void setBookPicimageUrl(String bookPicimageUrl) {
            this.bookPicimageUrl = bookPicimageUrl;
        }
    }

    public class Category implements Serializable {
        private static final long    serialVersionUID = -3524601103234019258L;
        /**
         * Null until set; this list is the only data a Category carries.
         */
        private List<SubCategory>    subCategorys;

        public List<SubCategory> getSubCategorys() {
            return subCategorys;
        }

        public void setSubCategorys(List<SubCategory> subCategorys) {
            this.subCategorys = subCategorys;
        }

        /**
         * Nested two levels deep, so creating one takes an existing Category instance, which
         * itself needs an enclosing bean.
         */
        public class SubCategory implements Serializable {
            private static final long serialVersionUID = 7282411486489475624L;
            private int               categoryType;                            // 分类状态
            /**
             * Defaults to false until setSelected is called; isSelected and setSelected are the
             * only paths that read or change it.
             */
            private boolean           selected;
            private int               subCategoryId;                            // 子分类id
            private String            subCategoryName;                          // 子分类名称

            public int getCategoryType() {
                return categoryType;
            }

            public int getSubCategoryId() {
                return subCategoryId;
            }

            public String getSubCategoryName() {
                return subCategoryName;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setCategoryType(int categoryType) {
                this.categoryType = categoryType;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }

            public void setSubCategoryId(int subCategoryId) {
                this.subCategoryId = subCategoryId;
            }

            public void setSubCategoryName(String subCategoryName) {
                this.subCategoryName = subCategoryName;
            }
        }
    }
}
