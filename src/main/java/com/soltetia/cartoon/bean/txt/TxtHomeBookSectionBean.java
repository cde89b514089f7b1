/*
 * Holds one home-page section of recently updated complete novels: display settings such as the
 * title, show type and more link, plus a list of book items. The display settings are plain ints
 * and Strings with no checks. Item is an inner class, so each item needs an enclosing
 * TxtHomeBookSectionBean, and serializing one writes that outer bean too.
 */
package com.soltetia.cartoon.bean.txt;

import java.io.Serializable;
import java.util.List;

/**
 * 说明：首页全本小说近期更新分区<br>
 */
public class TxtHomeBookSectionBean implements Serializable {
    private static final long serialVersionUID = 1378082377062090942L;

    /**
     * The field name starts with a capital F while the accessors use getFreeTime and setFreeTime;
     * the remaining time is held as text, so any countdown needs parsing first.
     */
    private String            FreeTime;                            // 免费结束时间剩余时间
    /**
     * Null until set; the setter keeps the given list and the getter returns that same list.
     */
    private List<Item>        items;                               // 书籍列表
    private String            moreTitle;                           // 标题右边的更多
    private int               moreType;                            // 更多类型
    /**
     * Held as an int flag rather than a boolean, so it holds whatever value was set; 0 when unset.
     */
    private int               showMore;                            // 是否显示更多
    /**
     * A raw int with no range check; 0 when unset.
     */
    private int               showType;                            // 显示类型
    private String            title;                               // 标题

    public String getFreeTime() {
        return FreeTime;
    }

    public List<Item> getItems() {
        return items;
    }

    public String getMoreTitle() {
        return moreTitle;
    }

    public int getMoreType() {
        return moreType;
    }

    public int getShowMore() {
        return showMore;
    }

    public int getShowType() {
        return showType;
    }

    public String getTitle() {
        return title;
    }

    public void setFreeTime(String freeTime) {
        FreeTime = freeTime;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    public void setMoreTitle(String moreTitle) {
        this.moreTitle = moreTitle;
    }

    public void setMoreType(int moreType) {
        this.moreType = moreType;
    }

    public void setShowMore(int showMore) {
        this.showMore = showMore;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Item adds bookIsOver, bookNewestContent and recommendStr to the shared book fields; none of
     * the other book types beside it declare these.
     */
    public class Item implements Serializable {
        private static final long serialVersionUID = -1530432841141742864L;

        /**
         * The word count is kept as a String, so it is not numeric without parsing.
         */
        private String            bookAllWords;                            // 总字数
        private String            bookAuthor;                              // 作者
        private String            bookCategorys;                           // 书的类别
        private String            bookContent;                             // 内容简介
        /**
         * Both int fields read 0 when unset, while the String fields read null.
         */
        private int               bookId;                                  // 书籍id
        /**
         * Held as an int rather than a boolean, so more than two states can be stored; nothing
         * here limits the value.
         */
        private int               bookIsOver;                              // 书籍状态
        private String            bookName;                                // 书名
        /**
         * The newest chapter text is stored as given; this class applies no length limit.
         */
        private String            bookNewestContent;                       // 最新章节内容
        private String            bookPicimageUrl;                         // 书的封面
        private String            recommendStr;                            // 推荐内容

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

        public int getBookIsOver() {
            return bookIsOver;
        }

        public String getBookName() {
            return bookName;
        }

        public String getBookNewestContent() {
            return bookNewestContent;
        }

        public String getBookPicimageUrl() {
            return bookPicimageUrl;
        }

        public String getRecommendStr() {
            return recommendStr;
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

        public void setBookIsOver(int bookIsOver) {
            this.bookIsOver = bookIsOver;
        }

        public void setBookName(String bookName) {
            this.bookName = bookName;
        }

        public void setBookNewestContent(String bookNewestContent) {
            this.bookNewestContent = bookNewestContent;
        }

        public void setBookPicimageUrl(String bookPicimageUrl) {
            this.bookPicimageUrl = bookPicimageUrl;
        }

        public void setRecommendStr(String recommendStr) {
            this.recommendStr = recommendStr;
        }
    }
}
