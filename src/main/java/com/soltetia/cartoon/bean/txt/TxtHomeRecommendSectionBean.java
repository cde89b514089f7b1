/*
 * Holds the book list for the novel home page's editor-recommendation block: the outer bean only
 * wraps a list of Item records, and each Item is a plain set of fields with getter and setter
 * pairs and no logic, so values read back exactly as set, null strings and 0 ints included. Item
 * is a non-static inner class, so each instance keeps a reference to an enclosing bean, and
 * serializing an Item writes that enclosing bean as well.
 */
package com.soltetia.cartoon.bean.txt;

import java.io.Serializable;
import java.util.List;

/**
 * <p>
 * Title:小说主页面"编辑推荐"功能模块
 * </p>
 */
public class TxtHomeRecommendSectionBean implements Serializable {
    /**
     * Explicit stream version for Java serialization; changing it makes copies serialized with the
     * old value fail to deserialize.
     */
    private static final long serialVersionUID = 3661190940365138080L;
    /**
     * Null until setItems is called; getItems hands back the same list reference, so a caller's
     * changes to that list show up in this bean.
     */
    private List<Item> items;

    /**
     * Code outside this class has to create it through an outer instance, as in outer.new Item(),
     * because it is not static.
     */
    public class Item implements Serializable {
        private static final long serialVersionUID = -1530432841141742864L;
        /**
         * Word count is kept as text, so a caller needing a number must parse it first.
         */
        private String bookAllWords;    //小说总字数
        private String bookAuthor;      //小说作者名称
        private String bookCategorys;   //小说所属分类
        private String bookContent;     //小说内容
        private int bookId;             //小说id
        private int bookIsOver;         //小说是否完结
        private String bookName;        //小说名称
        private String bookNewestContent;   //小说最新更新的章节名称
        private String bookPicimageUrl;     //小说图片地址
        private String recommendStr;        //推荐语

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

    public List<Item> getItems() {
        return items;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }
}
