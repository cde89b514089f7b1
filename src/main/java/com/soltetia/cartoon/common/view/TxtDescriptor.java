/*
 * Holds everything the novel chapter list is drawn from as plain fields, several under two names.
 * Book id and book source, section id and read section id, and order and order type each share one
 * field. A value written under one name is therefore what the other name returns. The display
 * flags start true except the divider margin, so a descriptor only needs to switch off what a
 * screen does not want.
 */
package com.soltetia.cartoon.common.view;

import com.soltetia.cartoon.base.ViewDescriptor;
import com.soltetia.cartoon.entity.GetTxtDetailEntity;
import com.soltetia.cartoon.entity.TxtReadhistoryInfoEntity;

/**
 * Data of the novel chapter list (TxtDSectionView): the book and its id (bookSource), the chapter last read and its history, the sort order (1 reversed), the click listener used outside activities, and display flags.
 */
public class TxtDescriptor implements ViewDescriptor {

    private GetTxtDetailEntity bookDetail;
    /**
     * Reached both as book source and as book id; setting either replaces the other.
     */
    private int bookSource;
    /**
     * Shared with getSectionId and setSectionId; stays 0 until one of them is called.
     */
    private long readSectionId;
    private TxtReadhistoryInfoEntity readHistory;
    /**
     * Defaults to 0, which is not the reversed value 1, so an unset descriptor lists chapters in
     * normal order; also read and written as order.
     */
    private int orderType;
    /**
     * Kept here for callers outside activities, so the list can report chapter clicks without an
     * activity to call back.
     */
    private TxtDSectionView.SectionClickListener sectionClickListener;
    private MyListView.OnTopListener onTopListener;
    /**
     * These three flags start true, so the ad, selection and header are on unless a caller turns
     * them off.
     */
    private boolean showAd = true;
    private boolean adEnabled = true;
    /**
     * The only display flag that starts false.
     */
    private boolean dividerRightMargin;
    private boolean selectable = true;
    private boolean showHeader = true;

    public GetTxtDetailEntity getBookDetail() {
        return bookDetail;
    }

    public void setBookDetail(GetTxtDetailEntity bookDetail) {
        this.bookDetail = bookDetail;
    }

    /**
     * Same field as getBookDetail; setDetailEntity replaces what setBookDetail stored.
     */
    public GetTxtDetailEntity getDetailEntity() {
        return bookDetail;
    }

    public void setDetailEntity(GetTxtDetailEntity detailEntity) {
        this.bookDetail = detailEntity;
    }

    public int getBookSource() {
        return bookSource;
    }

    public void setBookSource(int bookSource) {
        this.bookSource = bookSource;
    }

    /**
     * Returns bookSource, so a caller that only set the book source reads it back here as the id.
     */
    public int getBookId() {
        return bookSource;
    }

    public void setBookId(int bookId) {
        this.bookSource = bookId;
    }

    public long getReadSectionId() {
        return readSectionId;
    }

    public void setReadSectionId(long readSectionId) {
        this.readSectionId = readSectionId;
    }

    /**
     * Returns readSectionId; setSectionId writes the same field.
     */
    public long getSectionId() {
        return readSectionId;
    }

    public void setSectionId(long sectionId) {
        this.readSectionId = sectionId;
    }

    public TxtReadhistoryInfoEntity getReadHistory() {
        return readHistory;
    }

    public void setReadHistory(TxtReadhistoryInfoEntity readHistory) {
        this.readHistory = readHistory;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    /**
     * Returns orderType, so setOrder(1) and setOrderType(1) both give the reversed order.
     */
    public int getOrder() {
        return orderType;
    }

    public void setOrder(int order) {
        this.orderType = order;
    }

    public TxtDSectionView.SectionClickListener getSectionClickListener() {
        return sectionClickListener;
    }

    public void setSectionClickListener(TxtDSectionView.SectionClickListener sectionClickListener) {
        this.sectionClickListener = sectionClickListener;
    }

    public MyListView.OnTopListener getOnTopListener() {
        return onTopListener;
    }

    public void setOnTopListener(MyListView.OnTopListener onTopListener) {
        this.onTopListener = onTopListener;
    }

    public boolean isShowAd() {
        return showAd;
    }

    public void setShowAd(boolean showAd) {
        this.showAd = showAd;
    }

    public boolean isAdEnabled() {
        return adEnabled;
    }

    public void setAdEnabled(boolean adEnabled) {
        this.adEnabled = adEnabled;
    }

    public boolean hasDividerRightMargin() {
        return dividerRightMargin;
    }

    public void setDividerRightMargin(boolean dividerRightMargin) {
        this.dividerRightMargin = dividerRightMargin;
    }

    public boolean isSelectable() {
        return selectable;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public boolean isShowHeader() {
        return showHeader;
    }

    public void setShowHeader(boolean showHeader) {
        this.showHeader = showHeader;
    }
}
