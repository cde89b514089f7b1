/*
 * Models a nested list response in which the bean holds FreeItem entries, each with start and end
 * times kept as strings and a list of Book records. A Book has an int id, an int bookIsOver and
 * seven string fields. FreeItem and Book are inner, not static, classes, so each instance keeps a
 * hidden link to the object that created it, and outside code must create them through an existing
 * outer instance. All accessors store and return values directly.
 */
package com.soltetia.cartoon.bean.txt;

import java.io.Serializable;
import java.util.List;

public class GetFreeBooksBean implements Serializable {
    /**
     * 限时抢购
     */
    private static final long serialVersionUID = 6690318982658450877L;

    /**
     * The capitalized field name differs from the setter parameter freeItems only by case, so the
     * plain assignment in setFreeItems targets the field.
     */
    private List<FreeItem> FreeItems;

    public List<FreeItem> getFreeItems() {
        return FreeItems;
    }

    public void setFreeItems(List<FreeItem> freeItems) {
        FreeItems = freeItems;
    }

    /**
     * Serializing a FreeItem also writes the enclosing GetFreeBooksBean through the implicit outer
     * reference, so the outer class has to remain Serializable.
     */
    public class FreeItem implements Serializable {
        private static final long serialVersionUID = 3460766176140853700L;

        /**
         * Start and end times are kept as raw strings; the bean neither parses them nor checks
         * that the start comes before the end.
         */
        private String freeEndTime;
        private String freeStartTime;
        private List<Book> books;

        public String getFreeEndTime() {
            return freeEndTime;
        }

        public void setFreeEndTime(String freeEndTime) {
            this.freeEndTime = freeEndTime;
        }

        public String getFreeStartTime() {
            return freeStartTime;
        }

        public void setFreeStartTime(String freeStartTime) {
            this.freeStartTime = freeStartTime;
        }

        public List<Book> getBooks() {
            return books;
        }

        public void setBooks(List<Book> books) {
            this.books = books;
        }

        /**
         * Each Book is tied to a FreeItem instance and, through it, to the outer bean. This Book
         * type is separate from the identically shaped Book in GetOverBena, so an instance of one
         * cannot be placed in the other's list.
         */
        public class Book implements Serializable {
            private static final long serialVersionUID = -3594345292624722147L;

            private int bookId;
            private String bookName;
            private String bookCategorys;
            private String bookPicimageUrl;
            private String bookAuthor;
            private String bookAllWords;
            private int bookIsOver;
            private String bookContent;
            private String bookNewestContent;

            public int getBookId() {
                return bookId;
            }

            public void setBookId(int bookId) {
                this.bookId = bookId;
            }

            public String getBookName() {
                return bookName;
            }

            public void setBookName(String bookName) {
                this.bookName = bookName;
            }

            public String getBookCategorys() {
                return bookCategorys;
            }

            public void setBookCategorys(String bookCategorys) {
                this.bookCategorys = bookCategorys;
            }

            public String getBookPicimageUrl() {
                return bookPicimageUrl;
            }

            public void setBookPicimageUrl(String bookPicimageUrl) {
                this.bookPicimageUrl = bookPicimageUrl;
            }

            public String getBookAuthor() {
                return bookAuthor;
            }

            public void setBookAuthor(String bookAuthor) {
                this.bookAuthor = bookAuthor;
            }

            public String getBookAllWords() {
                return bookAllWords;
            }

            public void setBookAllWords(String bookAllWords) {
                this.bookAllWords = bookAllWords;
            }

            public int getBookIsOver() {
                return bookIsOver;
            }

            public void setBookIsOver(int bookIsOver) {
                this.bookIsOver = bookIsOver;
            }

            public String getBookContent() {
                return bookContent;
            }

            public void setBookContent(String bookContent) {
                this.bookContent = bookContent;
            }

            public String getBookNewestContent() {
                return bookNewestContent;
            }

            public void setBookNewestContent(String bookNewestContent) {
                this.bookNewestContent = bookNewestContent;
            }
        }
    }
}
