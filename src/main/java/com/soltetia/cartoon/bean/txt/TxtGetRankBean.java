/*
 * Carries the novel ranking list: the ranked books and the category list with its version string,
 * held as a serializable data object with plain accessors. Category and Book are inner, non-static
 * classes, so each needs an enclosing TxtGetRankBean, and serializing one writes that outer bean
 * too. The books list keeps whatever order it was set with; no sorting or ranking happens here.
 */
package com.soltetia.cartoon.bean.txt;

import java.io.Serializable;
import java.util.List;

/**
 * 小说排行榜
 */
public class TxtGetRankBean implements Serializable {
    private static final long serialVersionUID = 142791935792656993L;

    /**
     * Null until set; getBooks returns the very list passed to setBooks, not a copy.
     */
    private List<Book>        books;

    private String            categoryVersion;           // 全本分类的版本号
    private List<Category>    categorys;                 // 全本分类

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

    public class Category implements Serializable {
        private static final long serialVersionUID = 3941220688917140200L;
        /**
         * Held as an int here, while TxtGetCategoryBean.Category keeps its id as a String, so ids
         * from the two beans need converting before they are compared.
         */
        private int               categoryId;      // 分类id
        private String            categoryName;    // 分类名称

        public int getCategoryId() {
            return categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }
    }

    /**
     * Has no content summary field, unlike the Book classes of the other listing beans beside it.
     */
    public class Book implements Serializable {
        private static final long serialVersionUID = 5129365782534267671L;

        /**
         * The word count is text, not a number; parse it before doing arithmetic on it.
         */
        private String            bookAllWords;    // 总字数
        private String            bookAuthor;      // 作者
        private String            bookCategorys;   // 书的类别
        /**
         * Reads 0 if never set, while the String fields read null.
         */
        private int               bookId;          // 书籍id
        private String            bookName;        // 书名
        private String            bookPicimageUrl; // 书的封面

        public String getBookAllWords() {
            return bookAllWords;
        }

        public String getBookAuthor() {
            return bookAuthor;
        }

        public String getBookCategorys() {
            return bookCategorys;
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
}
