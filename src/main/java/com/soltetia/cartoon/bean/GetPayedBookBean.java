/*
 * Holds a list of paid books with an int limit and a version string. Each Book stores a cover URL,
 * description, id, name and two int flags. Values are only stored and returned, with no checks on
 * ranges or nulls.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class GetPayedBookBean implements Serializable {

    /**
     * ArrayList rather than List, so setBooks rejects other List types at compile time.
     */
    private ArrayList<Book> books;
    /**
     * Defaults to 0 when unset and is independent of books.size().
     */
    private int limit;
    private String version;

    public ArrayList<Book> getBooks() {
        return books;
    }

    public void setBooks(ArrayList<Book> books) {
        this.books = books;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public static class Book implements Serializable {
        private String bookCoverimageUrl;
        private String bookDescription;
        private int bookId;
        /**
         * Int rather than boolean, so any int can be stored; nothing here limits it to 0 or 1.
         */
        private int bookIsHide;
        /**
         * A plain int with no range check, like bookIsHide, and each flag is read on its own.
         */
        private int bookIsOffShelf;
        private String bookName;

        public String getBookCoverimageUrl() {
            return bookCoverimageUrl;
        }

        public void setBookCoverimageUrl(String bookCoverimageUrl) {
            this.bookCoverimageUrl = bookCoverimageUrl;
        }

        public String getBookDescription() {
            return bookDescription;
        }

        public void setBookDescription(String bookDescription) {
            this.bookDescription = bookDescription;
        }

        public int getBookId() {
            return bookId;
        }

        public void setBookId(int bookId) {
            this.bookId = bookId;
        }

        public int getBookIsHide() {
            return bookIsHide;
        }

        public void setBookIsHide(int bookIsHide) {
            this.bookIsHide = bookIsHide;
        }

        public int getBookIsOffShelf() {
            return bookIsOffShelf;
        }

        public void setBookIsOffShelf(int bookIsOffShelf) {
            this.bookIsOffShelf = bookIsOffShelf;
        }

        public String getBookName() {
            return bookName;
        }

        public void setBookName(String bookName) {
            this.bookName = bookName;
        }
    }
}
