/*
 * Holds a section's full book list with an int limit, as a serializable data object with plain
 * accessors. The limit is only stored; nothing here trims books to it, so the list can be longer
 * or shorter than limit. Book is an inner class, so each needs an enclosing
 * TxtGetSectionBookListBean, and serializing one writes that outer bean too.
 */
package com.soltetia.cartoon.bean.txt;

import java.io.Serializable;
import java.util.List;

/**
 * 说明：分区全部书列表<br>
 */
public class TxtGetSectionBookListBean implements Serializable {
    private static final long serialVersionUID = -4256571635358887066L;
    private List<Book>        books;
    /**
     * Defaults to 0 when never set; setLimit applies no bound or sign check.
     */
    private int               limit;

    public List<Book> getBooks() {
        return books;
    }

    public int getLimit() {
        return limit;
    }

    public void setBooks(List<Book> books) {
        this.books = books;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    /**
     * Declares no serialVersionUID, unlike the outer class, so Java serialization derives one from
     * the class shape, and any field change alters it.
     */
    public class Book implements Serializable {
        private String bookAllWords;    // 总字数
        private String bookAuthor;      // 作者
        private String bookCategorys;   // 书的类别
        private String bookContent;     // 内容简介
        /**
         * The only primitive field of Book, so it reads 0 rather than null when unset.
         */
        private int    bookId;          // 书籍id
        private String bookName;        // 书名
        private String bookPicimageUrl; // 书的封面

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
