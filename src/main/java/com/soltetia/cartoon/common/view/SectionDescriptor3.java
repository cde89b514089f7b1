/*
 * Holds everything the chapter tab needs: the detail entity, the reading position, the sort order
 * and tab, callbacks for list and grid scroll edges, and an ad flag. Several values can be reached
 * under more than one name, such as the tab index through three getters and the history entry
 * through two setters. No logic runs here: the views read the fields and call back through the
 * listeners.
 */
package com.soltetia.cartoon.common.view;

import com.soltetia.cartoon.base.ViewDescriptor;
import com.soltetia.cartoon.entity.GetDetailEntity;
import com.soltetia.cartoon.entity.ReadhistoryInfoEntity;

/**
 * Data of the comic detail chapter tab (DSectionView): the detail with its chapter lists, the chapter last read (id and history entry, marked on the lists) and the comic id passed when a chapter opens (clickSource).
 */
public class SectionDescriptor3 implements ViewDescriptor {

    private GetDetailEntity detailEntity;
    /**
     * Defaults to 0 when nothing has been read. It is separate from readHistoryEntity, and the two
     * are set independently.
     */
    private int readSectionId;
    /**
     * setReadhistoryInfo and setReadHistoryEntity both write this field.
     */
    private ReadhistoryInfoEntity readHistoryEntity;
    private int clickSource;
    private int mangaId;
    /**
     * 0 正序, 1 倒序 (the grid reads it as sectionAosc)
     */
    private int orderType;
    /**
     * Selected tab (words, rolls, episodes; only non-empty lists count); the grid calls it currentTab.
     */
    private int tabIndex;
    /**
     * The callbacks default to null, so the views must cope with a descriptor that has none set.
     */
    private ScrollCallback scrollCallback;
    private GridTopListener gridTopListener;
    /** 章节列表(小说)的顶部回调。 */
    private MyListView.OnTopListener listTopListener;
    /**
     * false unless set.
     */
    private boolean showAd;

    /**
     * Told when the chapter list is short enough to have nothing left to scroll.
     */
    public interface ScrollCallback {
        void onScrollEnd();
    }

    /**
     * Told when the chapter grid reaches its top while pulled down (onReachTop), or when it is
     * too short to scroll at all (onTop).
     */
    public interface GridTopListener extends MangaDetailGridView.OnTopListener {
        void onTop();
    }

    public int getMangaId() {
        return mangaId;
    }

    public void setMangaId(int mangaId) {
        this.mangaId = mangaId;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    /**
     * Reads the same field as getOrderType.
     */
    public int getSectionAosc() {
        return orderType;
    }

    public void setSectionAosc(int sectionAosc) {
        this.orderType = sectionAosc;
    }

    public int getTabIndex() {
        return tabIndex;
    }

    public void setTabIndex(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    public int getCurrentTab() {
        return tabIndex;
    }

    public void setCurrentTab(int currentTab) {
        this.tabIndex = currentTab;
    }

    /**
     * A third read-only name for the same tab index.
     */
    public int getSectionTabIndex() {
        return tabIndex;
    }

    public void setReadhistoryInfo(ReadhistoryInfoEntity readhistoryInfo) {
        this.readHistoryEntity = readhistoryInfo;
    }

    public ScrollCallback getScrollCallback() {
        return scrollCallback;
    }

    public void setScrollCallback(ScrollCallback scrollCallback) {
        this.scrollCallback = scrollCallback;
    }

    public GridTopListener getGridTopListener() {
        return gridTopListener;
    }

    public void setGridTopListener(GridTopListener gridTopListener) {
        this.gridTopListener = gridTopListener;
    }

    public GetDetailEntity getDetailEntity() {
        return detailEntity;
    }

    public void setDetailEntity(GetDetailEntity detailEntity) {
        this.detailEntity = detailEntity;
    }

    public int getReadSectionId() {
        return readSectionId;
    }

    public void setReadSectionId(int readSectionId) {
        this.readSectionId = readSectionId;
    }

    public ReadhistoryInfoEntity getReadHistoryEntity() {
        return readHistoryEntity;
    }

    public void setReadHistoryEntity(ReadhistoryInfoEntity readHistoryEntity) {
        this.readHistoryEntity = readHistoryEntity;
    }

    public int getClickSource() {
        return clickSource;
    }

    public void setClickSource(int clickSource) {
        this.clickSource = clickSource;
    }

    public MyListView.OnTopListener getListTopListener() {
        return listTopListener;
    }

    public void setListTopListener(MyListView.OnTopListener listTopListener) {
        this.listTopListener = listTopListener;
    }

    public boolean isShowAd() {
        return showAd;
    }

    public void setShowAd(boolean showAd) {
        this.showAd = showAd;
    }
}
