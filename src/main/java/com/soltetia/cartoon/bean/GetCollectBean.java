/*
 * Carries one collection sync result for a collector: a version string, a full-or-incremental
 * flag, an update type, lists of changed entries and a list of removed entries. Changed entries
 * come in two shapes. ChangedCollect wrappers hold one of three per-type info objects, and
 * ChangedCollectEntity objects are kept in a separate list. RemovedCollect identifies each removal
 * by id and type. No code here interprets isAll, updateType or collectType, or applies the
 * changes; the class only stores and returns the values.
 */
package com.soltetia.cartoon.bean;

import com.soltetia.cartoon.entity.ChangedCollectEntity;

import java.io.Serializable;
import java.util.ArrayList;

public class GetCollectBean implements Serializable {
    private static final long serialVersionUID = -5114916668429193717L;
    private int collectorId;//收藏者ID。
    private String version;//收藏夹版本
    private int isAll;//是否全量0 增量,1全量
    private int updateType;//更新类型,0收藏夹类型,1阅读器类型,2书架类型
    /**
     * The changed and removed lists are null when unset, which is distinct from an empty list, so
     * readers must check for null before iterating.
     */
    private ArrayList<ChangedCollect> changedCollectInfo;// 阅读器类型：bookCollectInfo；
    // 移动端类型（相关类型）：mangaCollectInfo/somanCollectInfo;
    private ArrayList<ChangedCollectEntity> changedCollectEntityArr;//bookCollectInfo 对象数组;
    private ArrayList<RemovedCollect> removedCollectInfo;

    /**
     * RemovedCollect and ChangedCollect are inner classes, not static ones, so each instance keeps
     * a reference to its enclosing GetCollectBean and must be created through one, as outer.new
     * RemovedCollect().
     */
    public class RemovedCollect implements Serializable {
        private static final long serialVersionUID = -6140476329860328276L;
        /**
         * All three ids exist on every removal whatever the collectType. Which id applies is
         * chosen by collectType; the others keep their defaults of 0 or null when unset, so a 0 id
         * is not proof of a real entry.
         */
        private int mangaId;//漫画ID。
        private int bookId;//小说Id。
        private String somanId;//原PV Id
        private int collectType;//收藏类型 0-漫画；1-小说.2-原PV.
        /**
         * Kept as a string; it is never parsed or compared in this class.
         */
        private String lastUpdateTimestamp;

        public int getBookId() {
            return bookId;
        }

        public int getCollectType() {
            return collectType;
        }

        public String getLastUpdateTimestamp() {
            return lastUpdateTimestamp;
        }

        public int getMangaId() {
            return mangaId;
        }

        public String getSomanId() {
            return somanId;
        }

        public void setBookId(int bookId) {
            this.bookId = bookId;
        }

        public void setCollectType(int collectType) {
            this.collectType = collectType;
        }

        public void setLastUpdateTimestamp(String lastUpdateTimestamp) {
            this.lastUpdateTimestamp = lastUpdateTimestamp;
        }

        public void setMangaId(int mangaId) {
            this.mangaId = mangaId;
        }

        public void setSomanId(String somanId) {
            this.somanId = somanId;
        }
    }

    /**
     * Nothing here ties collectType to which of the three info fields is set, or stops several
     * from being set at once. Readers should pick the field by collectType and null-check it.
     */
    public class ChangedCollect implements Serializable {
        private static final long serialVersionUID = 8405692471852642780L;
        private TxtCollectInfoBean bookCollectInfo;
        private CollectInfoBean mangaCollectInfo;
        private SomanCollectInfo somanCollectInfo;// 原PV CollectInfo,
        private int collectType;

        public TxtCollectInfoBean getBookCollectInfo() {
            return bookCollectInfo;
        }

        public int getCollectType() {
            return collectType;
        }

        public CollectInfoBean getMangaCollectInfo() {
            return mangaCollectInfo;
        }

        public SomanCollectInfo getSomanCollectInfo() {
            return somanCollectInfo;
        }

        public void setBookCollectInfo(TxtCollectInfoBean bookCollectInfo) {
            this.bookCollectInfo = bookCollectInfo;
        }

        public void setCollectType(int collectType) {
            this.collectType = collectType;
        }

        public void setMangaCollectInfo(CollectInfoBean mangaCollectInfo) {
            this.mangaCollectInfo = mangaCollectInfo;
        }

        public void setSomanCollectInfo(SomanCollectInfo somanCollectInfo) {
            this.somanCollectInfo = somanCollectInfo;
        }
    }

    public ArrayList<ChangedCollectEntity> getChangedCollectEntityArr() {
        return changedCollectEntityArr;
    }

    public ArrayList<ChangedCollect> getChangedCollectInfo() {
        return changedCollectInfo;
    }

    public int getCollectorId() {
        return collectorId;
    }

    public int getIsAll() {
        return isAll;
    }

    public ArrayList<RemovedCollect> getRemovedCollectInfo() {
        return removedCollectInfo;
    }

    public int getUpdateType() {
        return updateType;
    }

    public String getVersion() {
        return version;
    }

    public void setChangedCollectEntityArr(ArrayList<ChangedCollectEntity> changedCollectEntityArr) {
        this.changedCollectEntityArr = changedCollectEntityArr;
    }

    public void setChangedCollectInfo(ArrayList<ChangedCollect> changedCollectInfo) {
        this.changedCollectInfo = changedCollectInfo;
    }

    public void setCollectorId(int collectorId) {
        this.collectorId = collectorId;
    }

    public void setIsAll(int isAll) {
        this.isAll = isAll;
    }

    public void setRemovedCollectInfo(ArrayList<RemovedCollect> removedCollectInfo) {
        this.removedCollectInfo = removedCollectInfo;
    }

    public void setUpdateType(int updateType) {
        this.updateType = updateType;
    }

    /**
     * The version is stored exactly as given; this class does no ordering or comparison of
     * versions.
     */
    public void setVersion(String version) {
        this.version = version;
    }
}
