/*
 * Records how far one user has read in one section of one cartoon. It keeps an app page and a
 * remote page as separate ints, plus an int flag for having read to the last page. Each method
 * handles a single field, and none of them relates the pages to the flag.
 */
package com.soltetia.cartoon.module.save.greendao.bean;

public class ReadProgressBean {

    /**
     * greenDao里面id字段为Long类型时自增长的
     */
    private Long rowId;
    private int userId;
    private int cartoonId;
    private int sectionId;
    //APP页码
    private int appReadPage;
    //远程的阅读页码
    private int remoteReadPage;
    // 是否已阅读到最后一页
    private int isRead;

    /**
     * After rowId, all six parameters are ints, so any swapped pair, such as appReadPage and
     * remoteReadPage, compiles and stores the wrong values.
     */
    public ReadProgressBean(Long rowId, int userId, int cartoonId, int sectionId, int appReadPage, int remoteReadPage, int isRead) {
        this.rowId = rowId;
        this.userId = userId;
        this.cartoonId = cartoonId;
        this.sectionId = sectionId;
        this.appReadPage = appReadPage;
        this.remoteReadPage = remoteReadPage;
        this.isRead = isRead;
    }

    public int getAppReadPage() {
        return appReadPage;
    }

    public int getCartoonId() {
        return cartoonId;
    }

    public int getIsRead() {
        return isRead;
    }

    public int getRemoteReadPage() {
        return remoteReadPage;
    }

    public int getSectionId() {
        return sectionId;
    }

    public int getUserId() {
        return userId;
    }

    public Long getRowId() {
        return rowId;
    }

    public void setAppReadPage(int appReadPage) {
        this.appReadPage = appReadPage;
    }

    public void setCartoonId(int cartoonId) {
        this.cartoonId = cartoonId;
    }

    /**
     * Not derived from the pages. Setting appReadPage to the last page leaves isRead unchanged
     * until this setter is called.
     */
    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    /**
     * Kept apart from appReadPage; writing one does not change the other.
     */
    public void setRemoteReadPage(int remoteReadPage) {
        this.remoteReadPage = remoteReadPage;
    }

    public void setSectionId(int sectionId) {
        this.sectionId = sectionId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setRowId(Long rowId) {
        this.rowId = rowId;
    }

    public ReadProgressBean() {
        super();
    }
}
