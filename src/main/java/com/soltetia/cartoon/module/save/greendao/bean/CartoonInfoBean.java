/*
 * Holds one user's saved record for one cartoon as a mutable object: who and which cartoon, where
 * reading last stopped, the newest section, serial state, and several sort and time values. The
 * full constructor copies all twenty-one values into fields of the same name. The no-argument
 * constructor leaves the ints at 0 and the references at null, so a caller that uses it must fill
 * each needed value through the setters. Each method reads or writes a single field and checks
 * nothing, so keeping related fields in step, such as readSectionId with readSectionTitle, is up
 * to the caller.
 */
package com.soltetia.cartoon.module.save.greendao.bean;

public class CartoonInfoBean {
    /**greenDao里面id字段为Long类型时自增长的*/
    private Long rowId;
    /**
     * userId and cartoonId are primitive ints, so after the no-argument constructor they read as
     * 0, and 0 cannot be told apart from a real stored 0.
     */
    private int userId;
    private int cartoonId;
    private String cartoonName;
    // 新章节更新标示
    private int isNewest;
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
    //漫画图片链接
    private String cartoonPic;
    // 针对新的章节
    private String section;
    //新章节标题
    private String sectionTitle;
    // 连载状态
    private int isSerialize;
    //时间
    private String time;
    // 热度值
    private int hot;
    //排序值
    private int sort;
    //章节类型
    private int chapterType;
    //接口同步时间
    private String syncTime;
    //更新时间
    private String updateTime;
    //排序值
    private int orderSort;


    /**
     * Parameters are assigned in the order they are declared. Many neighbours share a type, such
     * as userId and cartoonId, or readSectionId, readSectionPage and readSectionAppPage. Swapping
     * two of these still compiles but stores each value in the wrong field. rowId may be null here
     * because it is a Long.
     */
    public CartoonInfoBean(Long rowId, int userId, int cartoonId, String cartoonName, int isNewest, String readSection, int readSectionId, String readSectionTitle, int readSectionPage, int readSectionAppPage, String cartoonPic, String section, String sectionTitle, int isSerialize, String time, int hot, int sort, int chapterType, String syncTime, String updateTime, int orderSort) {
        this.rowId = rowId;
        this.userId = userId;
        this.cartoonId = cartoonId;
        this.cartoonName = cartoonName;
        this.isNewest = isNewest;
        this.readSection = readSection;
        this.readSectionId = readSectionId;
        this.readSectionTitle = readSectionTitle;
        this.readSectionPage = readSectionPage;
        this.readSectionAppPage = readSectionAppPage;
        this.cartoonPic = cartoonPic;
        this.section = section;
        this.sectionTitle = sectionTitle;
        this.isSerialize = isSerialize;
        this.time = time;
        this.hot = hot;
        this.sort = sort;
        this.chapterType = chapterType;
        this.syncTime = syncTime;
        this.updateTime = updateTime;
        this.orderSort = orderSort;
    }

    public void setIsSerialize(int isSerialize) {
        this.isSerialize = isSerialize;
    }

    public void setIsNewest(int isNewest) {
        this.isNewest = isNewest;
    }

    public void setOrderSort(int orderSort) {
        this.orderSort = orderSort;
    }

    /**
     * Changes only the section text. readSectionId, readSectionTitle and both page fields keep
     * their old values until their own setters are called.
     */
    public void setReadSection(String readSection) {
        this.readSection = readSection;
    }

    public void setReadSectionAppPage(int readSectionAppPage) {
        this.readSectionAppPage = readSectionAppPage;
    }

    public void setReadSectionId(int readSectionId) {
        this.readSectionId = readSectionId;
    }

    /**
     * readSectionPage and readSectionAppPage are two separate ints, so setting one leaves the
     * other unchanged. For example, after setReadSectionPage(12) the app page still holds its
     * earlier value.
     */
    public void setReadSectionPage(int readSectionPage) {
        this.readSectionPage = readSectionPage;
    }

    public void setReadSectionTitle(String readSectionTitle) {
        this.readSectionTitle = readSectionTitle;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public void setSectionTitle(String sectionTitle) {
        this.sectionTitle = sectionTitle;
    }

    /**
     * sort and orderSort are independent fields; writing one does not touch the other.
     */
    public void setSort(int sort) {
        this.sort = sort;
    }

    /**
     * syncTime, time and updateTime are Strings, stored exactly as given with no parsing or format
     * check, so an empty or null value is kept as is.
     */
    public void setSyncTime(String syncTime) {
        this.syncTime = syncTime;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * rowId is the only field that can be null; every other numeric field is a primitive int.
     */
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

    public int getHot() {
        return hot;
    }

    public int getIsSerialize() {
        return isSerialize;
    }

    public int getIsNewest() {
        return isNewest;
    }

    public int getOrderSort() {
        return orderSort;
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

    public String getSection() {
        return section;
    }

    public String getSectionTitle() {
        return sectionTitle;
    }

    public int getSort() {
        return sort;
    }

    public String getSyncTime() {
        return syncTime;
    }

    public String getTime() {
        return time;
    }

    public String getUpdateTime() {
        return updateTime;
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

    public void setHot(int hot) {
        this.hot = hot;
    }

    /**
     * Leaves rowId and every String field null and every int field 0.
     */
    public CartoonInfoBean() {
        super();
    }
}
