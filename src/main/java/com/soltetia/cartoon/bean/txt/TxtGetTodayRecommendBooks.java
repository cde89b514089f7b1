/*
 * Holds the daily recommended novel list as a serializable data object with one list field and its
 * accessors. Book has the same seven fields as several other book types beside it, but it is a
 * separate type, so values move between those classes only by copying field by field.
 */
package com.soltetia.cartoon.bean.txt;

import java.io.Serializable;
import java.util.List;

/**
 * 说明：每日推荐书籍<br>
 */
public class TxtGetTodayRecommendBooks implements Serializable {

    private static final long serialVersionUID = -981810964140559665L;
    /**
     * Null until set; setBooks keeps the caller's list reference and getBooks returns it
     * unchanged, so callers share one list.
     */
    private List<Book>        books;

    public List<Book> getBooks() {
        return books;
    }

    public void setBooks(List<Book> books) {
        this.books = books;
    }

    /**
     * Inner and non-static: creating one needs a TxtGetTodayRecommendBooks instance, and
     * serializing it also writes that outer object with its list.
     */
    public class Book implements Serializable {
        private static final long serialVersionUID = 4859894225698933837L;
        private String            bookAllWords;                           // 总字数
        private String            bookAuthor;                             // 作者
        private String            bookCategorys;                          // 书的类别
        private String            bookContent;                            // 内容简介
        /**
         * Reads 0 when unset, while the String fields read null.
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
}
