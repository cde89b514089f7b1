/*
 * Carries a cloud-sync response for reading history: lists of changed and removed records, a
 * full-sync flag, reader id, update type, version and a separate list of ChangedReadhistoryEntity
 * items. ChangedReadhistory holds one changed record with a slot for book, manga and soman history
 * plus a readhistoryType, while RemovedReadhistory names a removed record by book, manga or soman
 * id with its type and last-update timestamp. Both nested classes are non-static inner classes, so
 * each one is bound to an enclosing GetReadhistoryBean instance.
 */
package com.soltetia.cartoon.bean;

import com.soltetia.cartoon.entity.ChangedReadhistoryEntity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 云同步历史响应数据
 *
 */
public class GetReadhistoryBean implements Serializable {

    private static final long serialVersionUID = -4972725764468367634L;
    /**
     * Changed records as inner ChangedReadhistory objects; readhistoryInfoEntityArr below holds
     * ChangedReadhistoryEntity items, and nothing here fills one list from the other.
     */
    private ArrayList<ChangedReadhistory> changedReadhistoryInfo;
    /**
     * 0,非全量同步
     * 1,全量同步
     */
    private int isAll;
    private int readerId;
    private ArrayList<ChangedReadhistoryEntity> readhistoryInfoEntityArr;
    private ArrayList<RemovedReadhistory> removedReadhistoryInfo;
    private int updateType;
    /**
     * Sync version kept as a String; no parsing or comparison happens here.
     */
    private String version;
    public ArrayList<ChangedReadhistory> getChangedReadhistoryInfo() {
        return changedReadhistoryInfo;
    }

    /**
     * 0 for a partial sync and 1 for a full sync per the field note, returned as a raw int.
     */
    public int getIsAll() {
        return isAll;
    }

    public int getReaderId() {
        return readerId;
    }

    public ArrayList<ChangedReadhistoryEntity> getReadhistoryInfoEntityArr() {
        return readhistoryInfoEntityArr;
    }

    public ArrayList<RemovedReadhistory> getRemovedReadhistoryInfo() {
        return removedReadhistoryInfo;
    }

    /**
     * Raw update code; no values are defined or checked in this class.
     */
    public int getUpdateType() {
        return updateType;
    }

    public String getVersion() {
        return version;
    }

    public void setChangedReadhistoryInfo(ArrayList<ChangedReadhistory> changedReadhistoryInfo) {
        this.changedReadhistoryInfo = changedReadhistoryInfo;
    }

    public void setIsAll(int isAll) {
        this.isAll = isAll;
    }

    public void setReaderId(int readerId) {
        this.readerId = readerId;
    }

    public void setReadhistoryInfoEntityArr(ArrayList<ChangedReadhistoryEntity> readhistoryInfoEntityArr) {
        this.readhistoryInfoEntityArr = readhistoryInfoEntityArr;
    }

    public void setRemovedReadhistoryInfo(
            ArrayList<RemovedReadhistory> removedReadhistoryInfo) {
        this.removedReadhistoryInfo = removedReadhistoryInfo;
    }

    public void setUpdateType(int updateType) {
        this.updateType = updateType;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Identifies one removed record; only the id that matches readhistoryType is meaningful, and
     * nothing here checks that the others are empty.
     */
    public class RemovedReadhistory implements Serializable{
        private static final long serialVersionUID = 4561565071416277314L;
        /** 小说ID */
        private int bookId;
        /** 阅读历史类型 */
        private int readhistoryType;
        private int mangaId;
        /**
         * Timestamp kept as a String with no parsing here, so any ordering by it has to convert it
         * first.
         */
        private String lastUpdateTimestamp;
        private String somanId;
        public int getBookId() {
            return bookId;
        }

        public String getLastUpdateTimestamp() {
            return lastUpdateTimestamp;
        }
        public int getMangaId() {
            return mangaId;
        }
        public int getReadhistoryType() {
            return readhistoryType;
        }

        public String getSomanId() {
            return somanId;
        }

        public void setBookId(int bookId) {
            this.bookId = bookId;
        }

        public void setLastUpdateTimestamp(String lastUpdateTimestamp) {
            this.lastUpdateTimestamp = lastUpdateTimestamp;
        }

        public void setMangaId(int mangaId) {
            this.mangaId = mangaId;
        }

        public void setReadhistoryType(int readhistoryType) {
            this.readhistoryType = readhistoryType;
        }

        public void setSomanId(String somanId) {
            this.somanId = somanId;
        }
    }
    /**
     * One changed record with a slot per history kind; readhistoryType is stored beside them and
     * nothing here checks that only the matching slot is set.
     */
    public class ChangedReadhistory implements Serializable {
        private static final long serialVersionUID = -7569933707285925706L;
        private TxtReadhistoryInfoBean bookReadhistory;
        private ReadhistoryInfoBean mangaReadhistory;
        private int readhistoryType;
        private SomanReadhistory somanReadhistory;

        public TxtReadhistoryInfoBean getBookReadhistory() {
            return bookReadhistory;
        }

        public ReadhistoryInfoBean getMangaReadhistory() {
            return mangaReadhistory;
        }

        public int getReadhistoryType() {
            return readhistoryType;
        }

        public SomanReadhistory getSomanReadhistory() {
            return somanReadhistory;
        }

        public void setBookReadhistory(TxtReadhistoryInfoBean bookReadhistory) {
            this.bookReadhistory = bookReadhistory;
        }

        public void setMangaReadhistory(ReadhistoryInfoBean mangaReadhistory) {
            this.mangaReadhistory = mangaReadhistory;
        }

        public void setReadhistoryType(int readhistoryType) {
            this.readhistoryType = readhistoryType;
        }

        public void setSomanReadhistory(SomanReadhistory somanReadhistory) {
            this.somanReadhistory = somanReadhistory;
        }
    }
}
