/*
 * Holds one cached JSON item within a numbered category (listLabel), with its own index ID and a
 * sort position. Each method handles a single field and checks nothing.
 */
package com.soltetia.cartoon.module.save.greendao.bean;

public class ListCacheBean {
    /**greenDao里面id字段为Long类型时自增长的*/
    private Long rowId;
    // 分类编号
    private int listLabel;
    //数据的索引ID
    private int listLabelId;
    //数据的排序
    private int listSort;
    //json数据的value
    private String listJson;

    /**
     * listLabel, listLabelId and listSort are three consecutive ints, so an argument swap compiles
     * silently.
     */
    public ListCacheBean(Long rowId, int listLabel, int listLabelId, int listSort, String listJson) {
        this.rowId = rowId;
        this.listLabel = listLabel;
        this.listLabelId = listLabelId;
        this.listSort = listSort;
        this.listJson = listJson;
    }

    public String getListJson() {
        return this.listJson;
    }

    public void setListJson(String listJson) {
        this.listJson = listJson;
    }

    public int getListLabel() {
        return this.listLabel;
    }

    public void setListLabel(int listLabel) {
        this.listLabel = listLabel;
    }

    public int getListLabelId() {
        return this.listLabelId;
    }

    public void setListLabelId(int listLabelId) {
        this.listLabelId = listLabelId;
    }

    public int getListSort() {
        return this.listSort;
    }

    public void setListSort(int listSort) {
        // Only stores the number. Any ordering by listSort is done by whatever reads these rows,
        // and duplicate sort values are not prevented.
        this.listSort = listSort;
    }

    public Long getRowId() {
        return this.rowId;
    }

    public void setRowId(Long rowId) {
        this.rowId = rowId;
    }

    public ListCacheBean() {
        super();
    }

}
