/*
 * Holds a user's detailed record for one manga: name, cover, author and type, the newest section,
 * the last read position (section text, ID, title, page and app page), and status flags. It also
 * keeps two long times, the last update time and the sync time. The full constructor copies all
 * twenty-five values into fields of the same name, and every getter or setter reads or writes one
 * field with no checks. Its parameter order differs from MangaBean's, so values moved between the
 * two classes must be matched by name, not by position.
 */
package com.soltetia.cartoon.module.save.greendao.bean;

public class MangaDetailBean2 {

    /**
     * greenDao里面id字段为Long类型时自增长的
     */
    private Long rowId;
    private int userId;
    private int mangaId;
    private String mangaName;
    //漫画封面图片地址
    private String mangaCover;
    // 新章节更新NAME
    private String sectionName;
    //新章节标题
    private String sectionTitle;
    //上一次/最近一次的阅读章节
    private String readSection;
    //阅读的章节ID
    private int readSectionId;
    //阅读的章节标题
    private String readSectionTitle;
    //阅读的章节页码
    private int readSectionPage;
    //APP页码
    private int readSectionAppPage;
    // 新章节更新标示
    private int isNewest;
    // 连载状态
    private int isSerialize;
    //漫画最后更新时间
    private long mangaLastUpdateTime;
    //章节类型
    private int chapterType;
    //隐藏漫画原因
    private String mangaHideReason;
    //接口同步时间
    private long syncTime;

    /**
     * No comment of its own. It is an int with no meaning defined in this class, carried unchanged
     * through the constructor, getClipPage and setClipPage.
     */
    private int clipPage;
    //是否加入漫画收藏
    private int isAdd;
    //是否缓存
    private int isCache;
    //是否显示动态
    private int isShowMoment;
    //是否完结
    private int isOver;

    //作者
    private String mangaAuthor;
    //作品类型
    private int mangaType;


    /**
     * Parameters are assigned in declaration order. The long syncTime sits between mangaHideReason
     * and a run of five ints (clipPage, isAdd, isCache, isShowMoment, isOver), and
     * mangaLastUpdateTime is followed by the int chapterType. A mix-up among same-typed neighbours
     * compiles silently.
     */
    public MangaDetailBean2(Long rowId, int userId, int mangaId, String mangaName, String mangaCover, String sectionName, String sectionTitle, String readSection, int readSectionId, String readSectionTitle, int readSectionPage, int readSectionAppPage, int isNewest, int isSerialize,long mangaLastUpdateTime, int chapterType, String mangaHideReason, long syncTime, int clipPage, int isAdd, int isCache, int isShowMoment, int isOver,String mangaAuthor,int mangaType) {
        this.rowId = rowId;
        this.userId = userId;
        this.mangaId = mangaId;
        this.mangaName = mangaName;
        this.mangaCover = mangaCover;
        this.sectionName = sectionName;
        this.sectionTitle = sectionTitle;
        this.readSection = readSection;
        this.readSectionId = readSectionId;
        this.readSectionTitle = readSectionTitle;
        this.readSectionPage = readSectionPage;
        this.readSectionAppPage = readSectionAppPage;
        this.isNewest = isNewest;
        this.isSerialize = isSerialize;
        this.mangaLastUpdateTime = mangaLastUpdateTime;
        this.chapterType = chapterType;
        this.mangaHideReason = mangaHideReason;
        this.syncTime = syncTime;
        this.clipPage = clipPage;
        this.isAdd = isAdd;
        this.isCache = isCache;
        this.isShowMoment = isShowMoment;
        this.isOver = isOver;
        this.mangaAuthor = mangaAuthor;
        this.mangaType = mangaType;
    }

    /**
     * Stored as given; no range relative to the read pages is enforced.
     */
    public void setClipPage(int clipPage) {
        this.clipPage = clipPage;
    }

    /**
     * Any int is accepted as the collection flag.
     */
    public void setIsAdd(int isAdd) {
        this.isAdd = isAdd;
    }

    public void setIsCache(int isCache) {
        this.isCache = isCache;
    }

    public void setIsNewest(int isNewest) {
        this.isNewest = isNewest;
    }

    public void setIsOver(int isOver) {
        this.isOver = isOver;
    }

    public void setIsSerialize(int isSerialize) {
        this.isSerialize = isSerialize;
    }

    public void setIsShowMoment(int isShowMoment) {
        this.isShowMoment = isShowMoment;
    }

    public void setMangaAuthor(String mangaAuthor) {
        this.mangaAuthor = mangaAuthor;
    }

    public void setMangaHideReason(String mangaHideReason) {
        this.mangaHideReason = mangaHideReason;
    }

    /**
     * Independent of syncTime; neither setter changes the other time.
     */
    public void setMangaLastUpdateTime(long mangaLastUpdateTime) {
        this.mangaLastUpdateTime = mangaLastUpdateTime;
    }

    public void setMangaType(int mangaType) {
        this.mangaType = mangaType;
    }

    public void setMangaCover(String mangaCover) {
        this.mangaCover = mangaCover;
    }

    public void setMangaId(int mangaId) {
        this.mangaId = mangaId;
    }

    public void setMangaName(String mangaName) {
        this.mangaName = mangaName;
    }

    /**
     * Updates only the section text. readSectionId, readSectionTitle and the two page fields are
     * left unchanged.
     */
    public void setReadSection(String readSection) {
        this.readSection = readSection;
    }

    /**
     * readSectionAppPage and readSectionPage are separate counters, so setting one does not adjust
     * the other.
     */
    public void setReadSectionAppPage(int readSectionAppPage) {
        this.readSectionAppPage = readSectionAppPage;
    }

    public void setReadSectionId(int readSectionId) {
        this.readSectionId = readSectionId;
    }

    public void setReadSectionPage(int readSectionPage) {
        this.readSectionPage = readSectionPage;
    }

    public void setReadSectionTitle(String readSectionTitle) {
        this.readSectionTitle = readSectionTitle;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public void setSectionTitle(String sectionTitle) {
        this.sectionTitle = sectionTitle;
    }

    public void setSyncTime(long syncTime) {
        this.syncTime = syncTime;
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

    public int getClipPage() {
        return clipPage;
    }

    public int getIsAdd() {
        return isAdd;
    }

    public int getIsCache() {
        return isCache;
    }

    public int getIsNewest() {
        return isNewest;
    }

    public int getIsOver() {
        return isOver;
    }

    public int getIsSerialize() {
        return isSerialize;
    }

    public int getIsShowMoment() {
        return isShowMoment;
    }

    public String getMangaAuthor() {
        return mangaAuthor;
    }

    public String getMangaHideReason() {
        return mangaHideReason;
    }

    public long getMangaLastUpdateTime() {
        return mangaLastUpdateTime;
    }

    public int getMangaType() {
        return mangaType;
    }

    public String getMangaCover() {
        return mangaCover;
    }

    public int getMangaId() {
        return mangaId;
    }

    public String getMangaName() {
        return mangaName;
    }

    public String getReadSection() {
        return readSection;
    }

    public int getReadSectionAppPage() {
        return readSectionAppPage;
    }

    public int getReadSectionId() {
        return readSectionId;
    }

    public int getReadSectionPage() {
        return readSectionPage;
    }

    public String getReadSectionTitle() {
        return readSectionTitle;
    }

    public String getSectionName() {
        return sectionName;
    }

    public String getSectionTitle() {
        return sectionTitle;
    }

    public long getSyncTime() {
        return syncTime;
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

    /**
     * Leaves rowId and all Strings null, and all ints and longs 0.
     */
    public MangaDetailBean2() {
        super();
    }
}
