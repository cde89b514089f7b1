/*
 * Wraps a message string and a list of ChangedCollect records, each describing one changed
 * collection entry by book, manga and soman ids, collect type, isFav flag, update type and
 * timestamp. The outer bean only stores and returns the list; it never reads or builds the
 * entries.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class SaveCollectParentBean implements Serializable{
    private static final long serialVersionUID = -1650715359056367263L;

    /**
     * Typed as ArrayList rather than List, so the setter accepts only an ArrayList. It is stored
     * and returned by reference and is null until set.
     */
    private ArrayList<ChangedCollect> changedCollectInfo;
    private String message;

    /**
     * <b>功能描述：</b> 收藏信息相关<br><br>
     */
    public class ChangedCollect implements Serializable{
        /**
         * ChangedCollect is a non-static inner class, so each instance holds a hidden reference to
         * a SaveCollectParentBean. It can only be constructed through an existing parent, as
         * parent.new ChangedCollect(). Serializing one also serializes that parent and its whole
         * list.
         */
        private static final long serialVersionUID = 3664407421699949714L;

        private int bookId;
        private int collectType;
        private int isFav;
        private String lastUpdateTimestamp;
        private int mangaId;
        private int somanId;
        /**
         * All int fields default to 0 and the timestamp to null, and none is checked against the
         * others.
         */
        private int updateType;

        public int getBookId() {
            return bookId;
        }

        public int getCollectType() {
            return collectType;
        }

        public int getIsFav() {
            return isFav;
        }

        public String getLastUpdateTimestamp() {
            return lastUpdateTimestamp;
        }

        public int getMangaId() {
            return mangaId;
        }

        public int getSomanId() {
            return somanId;
        }

        public int getUpdateType() {
            return updateType;
        }

        public void setBookId(int bookId) {
            this.bookId = bookId;
        }

        public void setCollectType(int collectType) {
            this.collectType = collectType;
        }

        public void setIsFav(int isFav) {
            this.isFav = isFav;
        }

        public void setLastUpdateTimestamp(String lastUpdateTimestamp) {
            this.lastUpdateTimestamp = lastUpdateTimestamp;
        }

        public void setMangaId(int mangaId) {
            this.mangaId = mangaId;
        }

        public void setSomanId(int somanId) {
            this.somanId = somanId;
        }

        public void setUpdateType(int updateType) {
            this.updateType = updateType;
        }

        /**
         * Prints every field except isFav. For example, collectType 1, bookId 2, mangaId 3,
         * somanId 0, timestamp "5000" and updateType 1 give ChangedCollect{collectType=1,
         * bookId=2, mangaId=3, somanId=0, lastUpdateTimestamp='5000', updateType=1}.
         */
        @Override
        public String toString() {
            return "ChangedCollect{" +
                    "collectType=" + collectType +
                    ", bookId=" + bookId +
                    ", mangaId=" + mangaId +
                    ", somanId=" + somanId +
                    ", lastUpdateTimestamp='" + lastUpdateTimestamp + '\'' +
                    ", updateType=" + updateType +
                    '}';
        }
    }

    public ArrayList<ChangedCollect> getChangedCollectInfo() {
        return changedCollectInfo;
    }

    public String getMessage() {
        return message;
    }

    public void setChangedCollectInfo(ArrayList<ChangedCollect> changedCollectInfo) {
        this.changedCollectInfo = changedCollectInfo;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
