/*
 * Models a list of zones, each with an int category id, a name and a list of Book records; a Book
 * carries an int id, an int bookIsOver and seven string fields. OverZone and Book are inner
 * classes, so each instance holds a reference to its enclosing object and must be created from
 * one, as in bean.new OverZone(). Accessors store and return values, including list references,
 * without copying or checks.
 */
package com.soltetia.cartoon.bean.txt;

import java.io.Serializable;
import java.util.List;

//完结
public class GetOverBena implements Serializable {
    /**
     * 完结
     */
    private static final long serialVersionUID = 3737226735391056662L;

    /**
     * The capital letter lets setOverZones assign from its lowercase parameter without this.
     * getOverZones returns this same list, so callers that modify it change the bean.
     */
    private List<OverZone> OverZones;

    public List<OverZone> getOverZones() {
        return OverZones;
    }

    public void setOverZones(List<OverZone> overZones) {
        OverZones = overZones;
    }

    /**
     * Its serialVersionUID, like those of the outer bean and of Book, is fixed so that previously
     * serialized data stays readable while the three classes keep compatible fields.
     */
    public class OverZone implements Serializable {
        private static final long serialVersionUID = -3379136443403281285L;

        private int zoneCategoryId;
        private String zoneName;
        /**
         * Stays null until setBooks is called, so callers iterating getBooks must handle null as
         * well as an empty list.
         */
        private List<Book> books;

        public int getZoneCategoryId() {
            return zoneCategoryId;
        }

        public void setZoneCategoryId(int zoneCategoryId) {
            this.zoneCategoryId = zoneCategoryId;
        }

        public String getZoneName() {
            return zoneName;
        }

        public void setZoneName(String zoneName) {
            this.zoneName = zoneName;
        }

        public List<Book> getBooks() {
            return books;
        }

        public void setBooks(List<Book> books) {
            this.books = books;
        }

        /**
         * Has the same field set as the Book in GetFreeBooksBean but is a separate type. Writing a
         * Book through Java serialization also writes its OverZone and the outer GetOverBena
         * through the hidden enclosing references.
         */
        public class Book implements Serializable {
            private static final long serialVersionUID = -8601621831512275516L;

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
