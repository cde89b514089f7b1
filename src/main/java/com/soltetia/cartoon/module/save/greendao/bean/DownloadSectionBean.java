/*
 * Describes one cartoon section held for offline reading: the owning user and cartoon, the
 * section's name, title, ID and sequence number, how many pictures it has and how many are cached,
 * and its offline state. The full constructor copies seventeen values into fields of the same
 * name, and each getter or setter touches a single field. No method relates count to curCount or
 * reads finishSectionIds, so callers must do any progress or completion logic themselves.
 */
package com.soltetia.cartoon.module.save.greendao.bean;

public class DownloadSectionBean {
    /**greenDao里面id字段为Long类型时自增长的*/
    private Long rowId;
    private int userId;
    /**
     * Plain ints, so they default to 0 when the no-argument constructor is used.
     */
    private int cartoonId;
    //漫画名字
    private String cartoonName;
    //漫画封面图片地址
    private String cartoonPic;
    //章节名字
    private String sectionName;
    //章节标题
    private String sectionNameTitle;
    //章节ID
    private int sectionId;
    //章节内的图片数量
    private int count;
    //当前章节已经缓存了的图片数量
    private int curCount;
    //章节版本
    private int sectionType;
    //章节类型
    private int chapterType;
    //离线状态
    private int offlineState;
    //去缓存图片的URL头部地址
    private String localUrl;
    //缓存完成的章节ID
    private String finishSectionIds;
    //章节序列号
    private int sectionSort;
    //是否完结
    private int isOver;

    /**
     * Arguments are assigned in declaration order. Runs of same-typed parameters, such as
     * sectionId, count, curCount, sectionType, chapterType and offlineState (all int), mean that a
     * swapped pair compiles silently and ends up in the wrong fields.
     */
    public DownloadSectionBean(Long rowId, int userId, int cartoonId, String cartoonName, String cartoonPic, String sectionName, String sectionNameTitle, int sectionId, int count, int curCount, int sectionType, int chapterType, int offlineState, String localUrl, String finishSectionIds, int sectionSort, int isOver) {
        this.rowId = rowId;
        this.userId = userId;
        this.cartoonId = cartoonId;
        this.cartoonName = cartoonName;
        this.cartoonPic = cartoonPic;
        this.sectionName = sectionName;
        this.sectionNameTitle = sectionNameTitle;
        this.sectionId = sectionId;
        this.count = count;
        this.curCount = curCount;
        this.sectionType = sectionType;
        this.chapterType = chapterType;
        this.offlineState = offlineState;
        this.localUrl = localUrl;
        this.finishSectionIds = finishSectionIds;
        this.sectionSort = sectionSort;
        this.isOver = isOver;
    }

    /**
     * Any int is accepted; this class defines no set of allowed state values.
     */
    public void setOfflineState(int offlineState) {
        this.offlineState = offlineState;
    }

    public void setSectionId(int sectionId) {
        this.sectionId = sectionId;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public void setSectionNameTitle(String sectionNameTitle) {
        this.sectionNameTitle = sectionNameTitle;
    }

    public void setSectionSort(int sectionSort) {
        this.sectionSort = sectionSort;
    }

    public void setSectionType(int sectionType) {
        this.sectionType = sectionType;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setRowId(Long rowId) {
        this.rowId = rowId;
    }

    public int getCartoonId() {
        return cartoonId;
    }

    public String getCartoonName() {
        return cartoonName;
    }

    public String getCartoonPic() {
        return cartoonPic;
    }

    public int getChapterType() {
        return chapterType;
    }

    /**
     * Cache progress has to be worked out by the caller from count and curCount. In int
     * arithmetic, curCount 5 over count 20 gives 5 / 20 = 0, while 5 * 100 / 20 = 25 gives a
     * percentage. A count of 0 would make such a division throw ArithmeticException.
     */
    public int getCount() {
        return count;
    }

    public int getCurCount() {
        return curCount;
    }

    /**
     * Returned as one String; any splitting into separate section IDs happens outside this class.
     */
    public String getFinishSectionIds() {
        return finishSectionIds;
    }

    public int getIsOver() {
        return isOver;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public int getOfflineState() {
        return offlineState;
    }

    public int getSectionId() {
        return sectionId;
    }

    public String getSectionName() {
        return sectionName;
    }

    public String getSectionNameTitle() {
        return sectionNameTitle;
    }

    public int getSectionSort() {
        return sectionSort;
    }

    public int getSectionType() {
        return sectionType;
    }

    public int getUserId() {
        return userId;
    }

    public Long getRowId() {
        return rowId;
    }

    public void setCartoonId(int cartoonId) {
        this.cartoonId = cartoonId;
    }

    public void setCartoonName(String cartoonName) {
        this.cartoonName = cartoonName;
    }

    public void setCartoonPic(String cartoonPic) {
        this.cartoonPic = cartoonPic;
    }

    public void setChapterType(int chapterType) {
        this.chapterType = chapterType;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Not checked against count, so curCount can be set above count or below zero.
     */
    public void setCurCount(int curCount) {
        this.curCount = curCount;
    }

    public void setFinishSectionIds(String finishSectionIds) {
        this.finishSectionIds = finishSectionIds;
    }

    public void setIsOver(int isOver) {
        this.isOver = isOver;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }

    /**
     * Leaves rowId and all Strings null and all ints 0.
     */
    public DownloadSectionBean() {
        super();
    }
}
