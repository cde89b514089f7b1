/*
 * Serializable page of audited comments: a list of GetAuditedComment items plus total and
 * totalPages counts, all stored and returned as given. Each item carries the comment text, its
 * creation and audit times, the author's id, nickname and avatar URL, attached picture URLs, and
 * pairs of target ids for manga, book and club content.
 */
package com.soltetia.cartoon.module.admin.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class GetAuditedCommentBean implements Serializable {
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 4302015870629999458L;

    /**
     * Null until setItems is called.
     */
    private ArrayList<GetAuditedComment> items;
    /**
     * Counts are stored separately from items, and nothing here checks that they agree with
     * items.size().
     */
    private int total;
    private int totalPages;

    /**
     * Non-static inner class, so each item holds a reference to its enclosing
     * GetAuditedCommentBean. One must be built with outer.new GetAuditedComment(), and serializing
     * an item also serializes the outer bean.
     */
    public class GetAuditedComment implements Serializable {
        /**
         * serialVersionUID
         */
        private static final long serialVersionUID = -3820145824525288155L;

        private String area;
        /**
         * Timestamps are kept as strings, with no parsing or format check here.
         */
        private String auditUtcTimestamp;
        private String content;
        private String createTime;
        private int mangaCommentId;
        private int mangaTopicId;
        /**
         * Returned by reference from getPictureUrls, and null when no pictures were set.
         */
        private ArrayList<String> pictureUrls;
        private int userId;
        private String userNick;
        private String userPicUrl;
        /**
         * Manga, book and club ids sit side by side, and nothing here enforces which ones are
         * filled. Unset int ids read as 0, while unset string ids read as null.
         */
        private int bookCommentId;
        private int bookTopicId;
        private String clubPostId;
        private String clubReplyId;

        public String getArea() {
            return area;
        }

        public String getAuditUtcTimestamp() {
            return auditUtcTimestamp;
        }

        public int getBookCommentId() {
            return bookCommentId;
        }

        public int getBookTopicId() {
            return bookTopicId;
        }

        public String getClubPostId() {
            return clubPostId;
        }

        public String getClubReplyId() {
            return clubReplyId;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getMangaCommentId() {
            return mangaCommentId;
        }

        public int getMangaTopicId() {
            return mangaTopicId;
        }

        public ArrayList<String> getPictureUrls() {
            return pictureUrls;
        }

        public int getUserId() {
            return userId;
        }

        public String getUserNick() {
            return userNick;
        }

        public String getUserPicUrl() {
            return userPicUrl;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public void setAuditUtcTimestamp(String auditUtcTimestamp) {
            this.auditUtcTimestamp = auditUtcTimestamp;
        }

        public void setBookCommentId(int bookCommentId) {
            this.bookCommentId = bookCommentId;
        }

        public void setBookTopicId(int bookTopicId) {
            this.bookTopicId = bookTopicId;
        }

        public void setClubPostId(String clubPostId) {
            this.clubPostId = clubPostId;
        }

        public void setClubReplyId(String clubReplyId) {
            this.clubReplyId = clubReplyId;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setMangaCommentId(int mangaCommentId) {
            this.mangaCommentId = mangaCommentId;
        }

        public void setMangaTopicId(int mangaTopicId) {
            this.mangaTopicId = mangaTopicId;
        }

        public void setPictureUrls(ArrayList<String> pictureUrls) {
            this.pictureUrls = pictureUrls;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setUserNick(String userNick) {
            this.userNick = userNick;
        }

        public void setUserPicUrl(String userPicUrl) {
            this.userPicUrl = userPicUrl;
        }

    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter the bean.
     */
    public ArrayList<GetAuditedComment> getItems() {
        return this.items;
    }

    public int getTotal() {
        return this.total;
    }

    public int getTotalPages() {
        return this.totalPages;
    }

    public void setItems(ArrayList<GetAuditedComment> items) {
        this.items = items;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }
}
