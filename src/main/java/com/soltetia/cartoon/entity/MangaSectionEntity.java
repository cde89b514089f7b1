/*
 * Describes one chapter of a manga: its identity and names, its pay and unlock rules, its read
 * state and, in a second group of fields, offline download progress and selection in batch
 * actions. The bean constructor copies the server-side fields from a MangaSectionBean. The offline
 * and UI fields (imageSize, offlineState, curCount, count, isSelect, isShow) are not part of it
 * and change only through setters. Most strings go through StringUtils.toNonNullString, while
 * imageUrl, releaseTime and beFreeSince are stored exactly as the bean returns them.
 */
package com.soltetia.cartoon.entity;

import com.soltetia.cartoon.bean.MangaSectionBean;
import com.soltetia.cartoon.common.utils.StringUtils;

import java.io.Serializable;

/**
 * 漫画详情里面的数据
 */

public class MangaSectionEntity implements Serializable {

    /**
     * Fixed serial version: changing it breaks deserialization of streams written with the old
     * value.
     */
    private static final long serialVersionUID = -3315159095711908103L;
    private int sectionId;// 章节id
    private String sectionName;// 章节名
    private int sectionIsNewest;// 是否是最新的章节
    private String sectionOfflineUrl;// 免费url
    private int sectionType;// 章节类型
    private String sectionUrl;// 收费url
    private String sectionTitle;// 章节简称
    private int sectionSort;// 章节排序值
    private String sectionSubName;// 章节副名
    /**
     * Defaults to 1, so an entity made by the no-arg constructor starts in the hidden state; the
     * bean constructor replaces it with the bean's value.
     */
    private int isRead = 1;// 0：显示阅读    1：隐藏阅读
    /**
     * Holds whatever object the bean's getter returns; it is null for an entity built with the
     * no-arg constructor or from a null bean, so readers of getReadHistoryEntity should check it
     * first.
     */
    private ReadhistoryInfoEntity readHistoryEntity;//阅读历史记录数据
    private boolean isShow;//是否显示阅读进度条
    private int isMustPay; //是否弹出收费页面：0：免费，1:必须购买，2：购买/包月  3:收费包月
    private int hasUnlockDate; //到期在免费时间：0：禁止,1:允许,2:只允许第一话,3:禁止本系列解禁
    /**
     * Stored as one whole int exactly as the bean gives it; nothing in this class splits it into
     * its flag bits, so any bit test happens in the caller.
     */
    private int sectionSign;//7位的tinyint数据,按照二进制的顺序排列(0000 0000)依次为是否需要免广告成为vip,是否必须付费,是否可包月,是否可用漫币购买,是否可以免广告,免广告次数,是否必须登录
    private int authority;// 最新章节权限，是否停更 -2：禁止阅读 -1：禁止本系列解禁
    private int isNoAllowDownload;//0:允许缓存  1:禁止缓存
    private String imageUrl; //封面
    private String beFreeSince; //解禁时间
    private String releaseTime; //最后一章的更新时间
    private int mangaIsVip; // （0：否(展示广告)，1：是(不展示广告）
    private int uploadUserId; // 上传方式：0：官方后台上传，非0：平台号召上传
    private int mangaType;// 漫画阅读方向。 0：从左到右，或者，1：从右到左。
    /**
     * 下面所有字段是用于离线化章节管理的
     */
    private float imageSize = 0;//离线化文件的大小
    /**
     * Starts at 7 rather than 0, so a new entity reports state 7 until setOfflineState changes it;
     * neither constructor overrides this default.
     */
    private int offlineState = 7;// 离线化的状态
    /**
     * Both counters start at 0 and change only through setCurCount and setCount; no constructor
     * fills them.
     */
    private int curCount;//当前下载了的章节的数量
    private int count;//需要下载的图片的数量
    private boolean isSelect = false;//批量操作中 是否被选中

    public MangaSectionEntity() {

    }

    public MangaSectionEntity(MangaSectionBean mangaSectionBean) {
        // A null bean skips the whole block, so every field keeps its declared default: isRead 1,
        // offlineState 7, imageSize 0 and null strings.
        if (mangaSectionBean != null) {
            this.isNoAllowDownload = mangaSectionBean.getIsNoAllowDownload();
            this.sectionId = mangaSectionBean.getSectionId();
            this.sectionName = StringUtils.toNonNullString(mangaSectionBean.getSectionName());

            this.sectionIsNewest = mangaSectionBean.getSectionIsNewest();
            this.sectionOfflineUrl = StringUtils.toNonNullString(mangaSectionBean.getSectionOfflineUrl());
            this.sectionType = mangaSectionBean.getSectionType();
            this.sectionUrl = StringUtils.toNonNullString(mangaSectionBean.getSectionUrl());
            this.sectionTitle = StringUtils.toNonNullString(mangaSectionBean.getSectionTitle());
            this.sectionSort = mangaSectionBean.getSectionSort();
            this.sectionSubName = StringUtils.toNonNullString(mangaSectionBean.getSectionSubName());

            // Overwrites the declared default of 1, so an entity built from a bean carries the
            // bean's read flag rather than the hidden default.
            this.isRead = mangaSectionBean.getIsRead();
            this.readHistoryEntity = mangaSectionBean.getReadHistoryEntity();

            this.isMustPay = mangaSectionBean.getIsMustPay();
            this.hasUnlockDate = mangaSectionBean.getHasUnlockDate();
            this.sectionSign = mangaSectionBean.getSectionSign();
            this.authority = mangaSectionBean.getAuthority();
            // These three strings are assigned directly, without toNonNullString, so a null from
            // the bean is stored as null.
            this.imageUrl = mangaSectionBean.getImageUrl();
            this.releaseTime = mangaSectionBean.getReleaseTime();
            this.beFreeSince = mangaSectionBean.getBeFreeSince();
            this.mangaIsVip = mangaSectionBean.getMangaIsVip();
            this.mangaType = mangaSectionBean.getMangaType();
            this.uploadUserId = mangaSectionBean.getUploadUserId();
        }
    }

    public int getIsNoAllowDownload() {
        return isNoAllowDownload;
    }

    public void setIsNoAllowDownload(int isNoAllowDownload) {
        this.isNoAllowDownload = isNoAllowDownload;
    }

    public int getUploadUserId() {
        return uploadUserId;
    }

    public void setUploadUserId(int uploadUserId) {
        this.uploadUserId = uploadUserId;
    }

    public int getMangaIsVip() {
        return mangaIsVip;
    }

    public void setMangaIsVip(int mangaIsVip) {
        this.mangaIsVip = mangaIsVip;
    }

    public String getBeFreeSince() {
        return beFreeSince;
    }

    public void setBeFreeSince(String beFreeSince) {
        this.beFreeSince = beFreeSince;
    }

    public String getReleaseTime() {
        return releaseTime;
    }

    public void setReleaseTime(String releaseTime) {
        this.releaseTime = releaseTime;
    }

    public int getOfflineState() {
        return offlineState;
    }

    public void setOfflineState(int offlineState) {
        this.offlineState = offlineState;
    }

    public int getCurCount() {
        return curCount;
    }

    /**
     * The parameter name differs from the field, but the value goes straight into curCount.
     */
    public void setCurCount(int cur) {
        this.curCount = cur;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public float getImageSize() {
        return imageSize;
    }

    public void setImageSize(float imageSize) {
        this.imageSize = imageSize;
    }

    public int getSectionId() {
        return sectionId;
    }

    public void setSectionId(int sectionId) {
        this.sectionId = sectionId;
    }

    public int getSectionIsNewest() {
        return sectionIsNewest;
    }

    public void setSectionIsNewest(int sectionIsNewest) {
        this.sectionIsNewest = sectionIsNewest;
    }

    public String getSectionOfflineUrl() {
        return sectionOfflineUrl;
    }

    public void setSectionOfflineUrl(String sectionOfflineUrl) {
        this.sectionOfflineUrl = sectionOfflineUrl;
    }

    public int getSectionType() {
        return sectionType;
    }

    public void setSectionType(int sectionType) {
        this.sectionType = sectionType;
    }

    public String getSectionUrl() {
        return sectionUrl;
    }

    public void setSectionUrl(String sectionUrl) {
        this.sectionUrl = sectionUrl;
    }

    public String getSectionTitle() {
        return sectionTitle;
    }

    public void setSectionTitle(String sectionTitle) {
        this.sectionTitle = sectionTitle;
    }

    public int getSectionSort() {
        return sectionSort;
    }

    public void setSectionSort(int sectionSort) {
        this.sectionSort = sectionSort;
    }

    public String getSectionSubName() {
        return sectionSubName;
    }

    public void setSectionSubName(String sectionSubName) {
        this.sectionSubName = sectionSubName;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public ReadhistoryInfoEntity getReadHistoryEntity() {
        return readHistoryEntity;
    }

    public void setReadHistoryEntity(ReadhistoryInfoEntity readHistoryEntity) {
        this.readHistoryEntity = readHistoryEntity;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setIsShow(boolean isShow) {
        this.isShow = isShow;
    }

    public int getIsMustPay() {
        return isMustPay;
    }

    public void setIsMustPay(int isMustPay) {
        this.isMustPay = isMustPay;
    }

    public int getHasUnlockDate() {
        return hasUnlockDate;
    }

    public void setHasUnlockDate(int hasUnlockDate) {
        this.hasUnlockDate = hasUnlockDate;
    }

    public int getSectionSign() {
        return sectionSign;
    }

    public void setSectionSign(int sectionSign) {
        this.sectionSign = sectionSign;
    }

    public int getAuthority() {
        return authority;
    }

    public void setAuthority(int authority) {
        this.authority = authority;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public int getMangaType() {
        return mangaType;
    }

    public void setMangaType(int mangaType) {
        this.mangaType = mangaType;
    }

    /**
     * Prints only the chapter name and the download fields; ids, pay rules and read state are
     * omitted.
     */
    @Override
    public String toString() {
        return "MangaSectionEntity{" +
                "sectionName='" + sectionName + '\'' +
                ", curCount=" + curCount +
                ", count=" + count +
                ", offlineState=" + offlineState +
                '}';
    }
}
