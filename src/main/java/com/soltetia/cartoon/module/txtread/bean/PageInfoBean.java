/*
 * Holds the data for one laid-out page of a text book: the lines to draw, where the page starts
 * and ends in the whole txt file, the space its text needs, its page numbers, and the chapter,
 * volume and book it belongs to, with the ids of the neighbouring chapters. It is a plain mutable
 * holder with a getter and setter per field and no logic of its own. Being Serializable lets a
 * page be written out and read back whole.
 */
package com.soltetia.cartoon.module.txtread.bean;

import java.io.Serializable;
import java.util.Vector;

public class PageInfoBean implements Serializable {
    /**
     * Fixed serialization id; changing it makes instances serialized before the change fail to
     * deserialize.
     */
    private static final long serialVersionUID = -4160799708856239593L;

    /**
     * The two sentinels differ, -1 before and -2 after, so an unset previous id can't be taken for
     * an unset next id; both stay until a setter replaces them.
     */
    private long previousId = -1;  // 前一章节id(没有前一章节默认为-1)
    private long nextId = -2;  // 后一章节id(没有后一章节默认为-2)

    private long bookSectionId;     // 本章ID
    private String bookSectionName; // 本章名称
    private String bookVolumeName;	//所在卷的卷名
    private String bookName;        // 所属书籍名称
    private int    bookId;          // 所属书籍id

    private int pageNum;          // 页码
    private int position;         // 在本章中的页码位置


    private int totalPageNum;     // 总页码

    private String title;         // 章节标题

    /**
     * setLines keeps the caller's Vector itself and getLines hands back that same object, so a
     * change made through either side shows up in this page.
     */
    private Vector<String> lines; // 储存此页的内容

    /**
     * Offsets into the whole file, unlike position, which counts pages within the chapter.
     */
    private long beginPos;        // 在整个txt文件中开始的位置
    private long endPos;          // 在整个txt文件中结束的位置

    private int txtNeedHeight;    // 绘制文字所需要的高度

    private int txtNeedWidth;     // 绘制文字所需要的宽度

    public long getBeginPos() {
        return beginPos;
    }

    public int getBookId() {
        return bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public long getBookSectionId() {
        return bookSectionId;
    }

    public String getBookSectionName() {
        return bookSectionName;
    }

    public String getBookVolumeName() {
        return bookVolumeName;
    }

    public long getEndPos() {
        return endPos;
    }

    public Vector<String> getLines() {
        return lines;
    }

    public long getNextId() {
        return nextId;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPosition() {
        return position;
    }

    public long getPreviousId() {
        return previousId;
    }

    public String getTitle() {
        return title;
    }

    public int getTotalPageNum() {
        return totalPageNum;
    }

    public int getTxtNeedHeight() {
        return txtNeedHeight;
    }

    public int getTxtNeedWidth() {
        return txtNeedWidth;
    }

    public void setBeginPos(long beginPos) {
        this.beginPos = beginPos;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public void setBookSectionId(long bookSectionId) {
        this.bookSectionId = bookSectionId;
    }

    public void setBookSectionName(String bookSectionName) {
        this.bookSectionName = bookSectionName;
    }

    public void setBookVolumeName(String bookVolumeName) {
        this.bookVolumeName = bookVolumeName;
    }

    public void setEndPos(long endPos) {
        this.endPos = endPos;
    }

    public void setLines(Vector<String> lines) {
        this.lines = lines;
    }

    public void setNextId(long nextId) {
        this.nextId = nextId;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setPreviousId(long previousId) {
        this.previousId = previousId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalPageNum(int totalPageNum) {
        this.totalPageNum = totalPageNum;
    }

    public void setTxtNeedHeight(int txtNeedHeight) {
        this.txtNeedHeight = txtNeedHeight;
    }

    public void setTxtNeedWidth(int txtNeedWidth) {
        this.txtNeedWidth = txtNeedWidth;
    }

    /**
     * Prints only beginPos, endPos and pageNum; the lines and chapter data are left out.
     */
    @Override
    public String toString() {
        return "PageInfoBean{" +
                "beginPos=" + beginPos +
                ", endPos=" + endPos +
                ", pageNum=" + pageNum +
                '}';
    }
}
