/*
 * Holds one manga's summary for one user: its name and cover, the newest section, serial and
 * completion state, collect, cache and moment flags, and three long time values. Unlike
 * CartoonInfoBean, its sync and update times are longs, not Strings. The full constructor copies
 * all eighteen values, and each getter or setter touches one field without checking it.
 */
package com.soltetia.cartoon.module.save.greendao.bean;

public class MangaBean {

    /**
     * greenDao里面id字段为Long类型时自增长的
     */
    private Long rowId;
    /**
     * Primitive ints, so the no-argument constructor leaves them 0.
     */
    private int userId;
    private int mangaId;
    private String mangaName;
    // 新章节更新标示
    private int isNewest;
    //漫画图片链接
    private String mangaPic;
    // 针对新的章节
    private String section;
    //新章节标题
    private String sectionTitle;
    // 连载状态
    private int isSerialize;
    //章节类型
    private int chapterType;
    //接口同步时间
    private long syncTime;
    //更新时间
    private long updateTime;
    //隐藏漫画原因
    private String mangaHideReason;
    //是否收藏
    private int isCollect;
    //是否缓存
    private int isCache;
    //是否显示动态
    private int isShowMoment;
    //排序用的时间戳
    private long sortTimestamp;
    //是否完结
    private int isOver;

    /**
     * Arguments are assigned in declaration order. syncTime and updateTime are adjacent longs, and
     * isCollect, isCache and isShowMoment are adjacent ints, so swaps among them compile
     * unnoticed.
     */
    public MangaBean(Long rowId, int userId, int mangaId, String mangaName, int isNewest, String mangaPic, String section, String sectionTitle, int isSerialize, int chapterType, long syncTime, long updateTime, String mangaHideReason, int isCollect, int isCache, int isShowMoment, long sortTimestamp, int isOver) {
        this.rowId = rowId;
        this.userId = userId;
        this.mangaId = mangaId;
        this.mangaName = mangaName;
        this.isNewest = isNewest;
        this.mangaPic = mangaPic;
        this.section = section;
        this.sectionTitle = sectionTitle;
        this.isSerialize = isSerialize;
        this.chapterType = chapterType;
        this.syncTime = syncTime;
        this.updateTime = updateTime;
        this.mangaHideReason = mangaHideReason;
        this.isCollect = isCollect;
        this.isCache = isCache;
        this.isShowMoment = isShowMoment;
        this.sortTimestamp = sortTimestamp;
        this.isOver = isOver;
    }

    public void setMangaId(int mangaId) {
        this.mangaId = mangaId;
    }

    public void setMangaName(String mangaName) {
        this.mangaName = mangaName;
    }

    public void setMangaPic(String mangaPic) {
        this.mangaPic = mangaPic;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public void setSectionTitle(String sectionTitle) {
        this.sectionTitle = sectionTitle;
    }

    /**
     * Independent of updateTime and syncTime. Changing either of those leaves sortTimestamp as it
     * was, so any ordering by it reflects only values written through this setter or the
     * constructor.
     */
    public void setSortTimestamp(long sortTimestamp) {
        this.sortTimestamp = sortTimestamp;
    }

    /**
     * A long whose unit is not defined in this class; it is stored as given.
     */
    public void setSyncTime(long syncTime) {
        this.syncTime = syncTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setRowId(Long rowId) {
        this.rowId = rowId;
    }

    public int getChapterType() {
        return chapterType;
    }

    public int getIsSerialize() {
        return isSerialize;
    }

    public int getIsCache() {
        return isCache;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public int getIsNewest() {
        return isNewest;
    }

    public int getIsOver() {
        return isOver;
    }

    public int getIsShowMoment() {
        return isShowMoment;
    }

    public String getMangaHideReason() {
        return mangaHideReason;
    }

    public int getMangaId() {
        return mangaId;
    }

    public String getMangaName() {
        return mangaName;
    }

    public String getMangaPic() {
        return mangaPic;
    }

    public String getSection() {
        return section;
    }

    public String getSectionTitle() {
        return sectionTitle;
    }

    public long getSortTimestamp() {
        return sortTimestamp;
    }

    public long getSyncTime() {
        return syncTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public int getUserId() {
        return userId;
    }

    public Long getRowId() {
        return rowId;
    }

    public void setChapterType(int chapterType) {
        this.chapterType = chapterType;
    }

    public void setIsSerialize(int isSerialize) {
        this.isSerialize = isSerialize;
    }

    /**
     * isCache and the other is-prefixed flags are ints, so any int is stored, not only 0 or 1.
     */
    public void setIsCache(int isCache) {
        this.isCache = isCache;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public void setIsNewest(int isNewest) {
        this.isNewest = isNewest;
    }

    public void setIsOver(int isOver) {
        this.isOver = isOver;
    }

    public void setIsShowMoment(int isShowMoment) {
        this.isShowMoment = isShowMoment;
    }

    /**
     * null and empty strings are both accepted and kept as they are.
     */
    public void setMangaHideReason(String mangaHideReason) {
        this.mangaHideReason = mangaHideReason;
    }

    /**
     * Leaves rowId and Strings null, and ints and longs 0.
     */
    public MangaBean() {
        super();
    }
}
