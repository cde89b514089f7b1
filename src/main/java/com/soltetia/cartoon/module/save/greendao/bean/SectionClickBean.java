/*
 * Records one click on a section of a manga: the manga ID, the section ID and the click time as a
 * String. Each method reads or writes a single field.
 */
package com.soltetia.cartoon.module.save.greendao.bean;

public class SectionClickBean {
    /**greenDao里面id字段为Long类型时自增长的*/
    private Long rowId;
    // 漫画id
    private int mangaId;
    // 章节ID
    private int sectionId;
    //章节点击时间
    private String sectionClickTime;

    /**
     * mangaId and sectionId are adjacent ints, so swapping them compiles but records the wrong
     * section.
     */
    public SectionClickBean(Long rowId, int mangaId, int sectionId, String sectionClickTime) {
        this.rowId = rowId;
        this.mangaId = mangaId;
        this.sectionId = sectionId;
        this.sectionClickTime = sectionClickTime;
    }

    public int getMangaId() {
        return this.mangaId;
    }

    public void setMangaId(int mangaId) {
        this.mangaId = mangaId;
    }

    public String getSectionClickTime() {
        return this.sectionClickTime;
    }

    /**
     * Stored as an unparsed String; null and empty values are accepted.
     */
    public void setSectionClickTime(String sectionClickTime) {
        this.sectionClickTime = sectionClickTime;
    }

    public int getSectionId() {
        return this.sectionId;
    }

    public void setSectionId(int sectionId) {
        this.sectionId = sectionId;
    }

    public Long getRowId() {
        return this.rowId;
    }

    public void setRowId(Long rowId) {
        this.rowId = rowId;
    }

    public SectionClickBean() {
        super();
    }
}
