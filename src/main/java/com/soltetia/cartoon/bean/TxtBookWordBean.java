/*
 * Describes one chapter of a text book: word counts, chapter and volume position, pay and unlock
 * flags, download state and an attached read-history entity. Every method is a plain getter or
 * setter with no checks, so values come back exactly as set. Two fields start with non-zero
 * defaults, which matters for instances built without setting them.
 */
package com.soltetia.cartoon.bean;

import com.soltetia.cartoon.entity.TxtReadhistoryInfoEntity;

import java.io.Serializable;

public class TxtBookWordBean implements Serializable {
    /**
     * With a fixed serial id, fields added later read as defaults from older serialized copies. A
     * changed field type still fails to read.
     */
    private static final long serialVersionUID = 2995089533456736131L;

    /**
     * Nothing here keeps curCount at or below count, and count may be 0. A ratio such as curCount
     * / count has to guard both cases where it is computed.
     */
    private int count;//字数
    private int curCount;//当前已阅字数
    private int authority;//状态

    private String sectionName;
    /**
     * Section and volume ids are long here, while TxtOfflineDetailBean holds its section id as an
     * int, so passing an id across needs a narrowing cast.
     */
    private long sectionId;
    private int sectionSort;
    private int sectionType;//章节类型
    private long volumeId;//卷Id
    private int volumeSort;//卷排序
    private String volumeName;//卷名字
    private int sectionIsNewest;

    private String sectionUrl;
    private String sectionTitle;
    private String beFreeSince;

    private int isMustPay;
    private int hasUnlockDate;              //是否需要解锁时间
    private String releaseTime;

    /**
     * Starts at 7 rather than Java's default 0, so a bean whose state was never set reports 7.
     */
    private int offlineState = 7;     //本地数据下载状态

    private String imageUrl;
    private String titleName;
    /**
     * Starts at 1, not 0, so a bean built without calling setIsRead reports 1.
     */
    private int isRead = 1;




    //阅读历史记录
    private TxtReadhistoryInfoEntity readhistoryInfoEntity;

    public int getAuthority() {
        return authority;
    }

    public void setAuthority(int authority) {
        this.authority = authority;
    }


    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getSectionTitle() {
        return sectionTitle;
    }

    public void setSectionTitle(String sectionTitle) {
        this.sectionTitle = sectionTitle;
    }

    public String getSectionUrl() {
        return sectionUrl;
    }

    public void setSectionUrl(String sectionUrl) {
        this.sectionUrl = sectionUrl;
    }

    public String getBeFreeSince() {
        return beFreeSince;
    }

    public void setBeFreeSince(String beFreeSince) {
        this.beFreeSince = beFreeSince;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    /**
     * Returns the stored entity, or null when setReadhistoryInfoEntity was never called. Because
     * the bean is Serializable, an entity set here is written with it and must itself be
     * serializable, or writing throws NotSerializableException.
     */
    public TxtReadhistoryInfoEntity getReadhistoryInfoEntity() {
        return readhistoryInfoEntity;
    }

    public void setReadhistoryInfoEntity(TxtReadhistoryInfoEntity readhistoryInfoEntity) {
        this.readhistoryInfoEntity = readhistoryInfoEntity;
    }

    public int getCurCount() {
        return curCount;
    }

    public void setCurCount(int curCount) {
        this.curCount = curCount;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public long getSectionId() {
        return sectionId;
    }

    public void setSectionId(long sectionId) {
        this.sectionId = sectionId;
    }

    public int getSectionSort() {
        return sectionSort;
    }

    public void setSectionSort(int sectionSort) {
        this.sectionSort = sectionSort;
    }

    public int getOfflineState() {
        return offlineState;
    }

    public void setOfflineState(int offlineState) {
        this.offlineState = offlineState;
    }

    public long getVolumeId() {
        return volumeId;
    }

    public void setVolumeId(long volumeId) {
        this.volumeId = volumeId;
    }

    public int getVolumeSort() {
        return volumeSort;
    }

    public void setVolumeSort(int volumeSort) {
        this.volumeSort = volumeSort;
    }

    public String getVolumeName() {
        return volumeName;
    }

    public void setVolumeName(String volumeName) {
        this.volumeName = volumeName;
    }

    public int getSectionType() {
        return sectionType;
    }

    public void setSectionType(int sectionType) {
        this.sectionType = sectionType;
    }

    public int getIsMustPay() {
        return isMustPay;
    }

    public void setIsMustPay(int isMustPay) {
        this.isMustPay = isMustPay;
    }

    public String getReleaseTime() {
        return releaseTime;
    }

    public void setReleaseTime(String releaseTime) {
        this.releaseTime = releaseTime;
    }

    public int getHasUnlockDate() {
        return hasUnlockDate;
    }

    public void setHasUnlockDate(int hasUnlockDate) {
        this.hasUnlockDate = hasUnlockDate;
    }

    public int getSectionIsNewest() {
        return sectionIsNewest;
    }

    public void setSectionIsNewest(int sectionIsNewest) {
        this.sectionIsNewest = sectionIsNewest;
    }

    public int getIsNoAllowDownload() {
        return isNoAllowDownload;
    }

    public void setIsNoAllowDownload(int isNoAllowDownload) {
        this.isNoAllowDownload = isNoAllowDownload;
    }

    /**
     * This field is declared after its accessors, which does not affect them. Like the other int
     * flags it reads 0 until set.
     */
    private int isNoAllowDownload;
}
