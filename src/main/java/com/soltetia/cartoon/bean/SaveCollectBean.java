/*
 * Describes one collection change for a single manga: its id and name, the isFav and isShowMoment
 * int flags, an update type and a last-update timestamp, all stored as plain fields with direct
 * accessors.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

/**
 * <b>功能描述：</b>保存收藏实体<br><br>
 */
public class SaveCollectBean implements Serializable {
    private static final long serialVersionUID = 50871239239002722L;
    private int isFav;
    private int isShowMoment;
    /**
     * The timestamp is kept as a String with no parsing or format check.
     */
    private String lastUpdateTimestamp;
    private int mangaId;
    private String mangaName;
    private int updateType;

    public int getIsFav() {
        return isFav;
    }

    public int getIsShowMoment() {
        return isShowMoment;
    }

    public String getLastUpdateTimestamp() {
        return lastUpdateTimestamp;
    }

    public int getMangaId() {
        return mangaId;
    }

    public String getMangaName() {
        return mangaName;
    }

    public int getUpdateType() {
        return updateType;
    }

    public void setIsFav(int isFav) {
        this.isFav = isFav;
    }

    public void setIsShowMoment(int isShowMoment) {
        this.isShowMoment = isShowMoment;
    }

    public void setLastUpdateTimestamp(String lastUpdateTimestamp) {
        this.lastUpdateTimestamp = lastUpdateTimestamp;
    }

    public void setMangaId(int mangaId) {
        this.mangaId = mangaId;
    }

    public void setMangaName(String mangaName) {
        this.mangaName = mangaName;
    }

    public void setUpdateType(int updateType) {
        this.updateType = updateType;
    }

    /**
     * toString prints only mangaId, lastUpdateTimestamp and updateType, so isFav, isShowMoment and
     * mangaName never appear in output built from it. For example, mangaId 12, timestamp "5000"
     * and updateType 1 give SaveCollectBean{mangaId=12, lastUpdateTimestamp='5000', updateType=1},
     * and a null timestamp prints as 'null'.
     */
    @Override
    public String toString() {
        return "SaveCollectBean{" +
                "mangaId=" + mangaId +
                ", lastUpdateTimestamp='" + lastUpdateTimestamp + '\'' +
                ", updateType=" + updateType +
                '}';
    }
}
