/*
 * Holds one novel search response: a list of matching results and an int total, as a serializable
 * data object with plain accessors. The total is stored separately from the list, and nothing here
 * keeps total equal to result.size(). Result is an inner class, so each one is bound to an
 * enclosing TxtGetSearchBookBean, and serializing it writes that outer bean too.
 */
package com.soltetia.cartoon.bean.txt;

import java.io.Serializable;
import java.util.List;

/**
 * 说明：搜索小说<br>
 */

public class TxtGetSearchBookBean implements Serializable {

    private static final long serialVersionUID = -8773332557307816473L;
    /**
     * Null until set; the setter keeps the given list itself, so later changes by the caller show
     * through getResult.
     */
    private List<Result>      result;
    /**
     * Defaults to 0 and is independent of result; for example, a bean holding three results still
     * reports a total of 40 if 40 is what was set.
     */
    private int               total;

    public List<Result> getResult() {
        return result;
    }

    public int getTotal() {
        return total;
    }

    public void setResult(List<Result> result) {
        this.result = result;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public class Result implements Serializable {
        private static final long serialVersionUID = -8982674343175229397L;
        private String            bookAllWords;          // 总字数
        private String            bookAuthor;            // 作者
        private String            bookCategorys;         // 书的类别
        private String            bookContent;           // 内容简介
        /**
         * An int id, 0 when unset, while the other fields default to null.
         */
        private int               bookId;                // 书籍id
        private String            bookName;              // 书名
        private String            bookPicimageUrl;       // 书的封面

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
