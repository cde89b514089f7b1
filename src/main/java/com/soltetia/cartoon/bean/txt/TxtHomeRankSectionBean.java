/*
 * Holds the ranking section of the novel home page: a list of sub-rankings, each with a name and
 * its own list of books, plus the more-link settings. The data nests three levels, from this bean
 * to Item to RankBook. Both inner types are non-static, so a RankBook needs an Item, which needs
 * an enclosing TxtHomeRankSectionBean, and serializing a RankBook writes both enclosing objects.
 */
package com.soltetia.cartoon.bean.txt;

import java.io.Serializable;
import java.util.List;

/**
 * 说明：小说分区排行榜<br>
 */
public class TxtHomeRankSectionBean implements Serializable {
    private static final long serialVersionUID = -5165257808411367923L;
    /**
     * One entry per sub-ranking; null until set, and the getter returns the list that was passed
     * to the setter.
     */
    private List<Item>        items;
    private String            moreTitle;         // 标题右边更多
    /**
     * An int flag rather than a boolean; 0 when unset, with no check on other values.
     */
    private int               showMore;          // 是否显示更多

    public List<Item> getItems() {
        return items;
    }

    public String getMoreTitle() {
        return moreTitle;
    }

    public int getShowMore() {
        return showMore;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    public void setMoreTitle(String moreTitle) {
        this.moreTitle = moreTitle;
    }

    public void setShowMore(int showMore) {
        this.showMore = showMore;
    }

    public class Item implements Serializable {
        private static final long      serialVersionUID = -3727279596925840854L;
        /**
         * Each sub-ranking owns its own list, and the same book id may appear under several items
         * because nothing here checks for duplicates.
         */
        private List<RankBook>         rankBooks;          // 子榜单实体数据
        private String                 rankName;           // 子榜单名称

        public List<RankBook> getRankBooks() {
            return rankBooks;
        }

        public String getRankName() {
            return rankName;
        }

        public void setRankBooks(List<RankBook> rankBooks) {
            this.rankBooks = rankBooks;
        }

        public void setRankName(String rankName) {
            this.rankName = rankName;
        }

        /**
         * The slimmest book type beside these beans, with only author, id, name and cover and no
         * word count or category fields.
         */
        public class RankBook implements Serializable {
            private static final long serialVersionUID = 3916291476818294762L;
            private String            bookAuthor;          // 作者
            private int               bookId;              // 书籍id
            private String            bookName;            // 书籍名称
            private String            bookPicimageUrl;     // 书籍封面

            public String getBookAuthor() {
                return bookAuthor;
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

            public void setBookAuthor(String bookAuthor) {
                this.bookAuthor = bookAuthor;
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
}
