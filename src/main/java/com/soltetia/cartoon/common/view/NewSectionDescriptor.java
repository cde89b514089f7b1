/*
 * Carries the data of one chapter cell. Several setters share a field: setState, setDisplayType
 * and setFromType all write state, and setType writes both mode and sectionType. The click values
 * are read through getGroupIndex and getItemIndex.
 */
package com.soltetia.cartoon.common.view;

import com.soltetia.cartoon.base.ViewDescriptor;
import com.soltetia.cartoon.entity.MangaSectionEntity;

/**
 * One chapter cell of SectionViewNew: the chapter, its comic, the cell's state
 * (SectionViewNew.STATE_NORMAL, STATE_DOWNLOAD, STATE_READ or STATE_LOCK; several setters name
 * it) and display mode (MODE_NORMAL or MODE_READ), and the position and section type reported on click.
 */
public class NewSectionDescriptor implements ViewDescriptor {

    private MangaSectionEntity sectionEntity;
    private int mangaId;
    /**
     * Starts as STATE_NORMAL, and mode starts as MODE_NORMAL, so a cell that never has these set
     * draws as a plain, normal chapter.
     */
    private int state = SectionViewNew.STATE_NORMAL;
    private int mode = SectionViewNew.MODE_NORMAL;
    private int sectionState;
    private int sectionType;
    private int groupIndex;
    private int itemIndex;
    private int clickSource;
    private SectionViewNew.SectionClickListener sectionClickListener;

    public MangaSectionEntity getSectionEntity() {
        return sectionEntity;
    }

    public void setSectionEntity(MangaSectionEntity sectionEntity) {
        this.sectionEntity = sectionEntity;
    }

    public void setSection(MangaSectionEntity section) {
        this.sectionEntity = section;
    }

    public int getMangaId() {
        return mangaId;
    }

    public void setMangaId(int mangaId) {
        this.mangaId = mangaId;
    }

    public int getState() {
        return state;
    }

    /**
     * setState, setDisplayType and setFromType all overwrite this one field, so whichever is
     * called last decides the cell's state.
     */
    public void setState(int state) {
        this.state = state;
    }

    public void setDisplayType(int displayType) {
        this.state = displayType;
    }

    public void setFromType(int fromType) {
        this.state = fromType;
    }

    public int getMode() {
        return mode;
    }

    public void setType(int type) {
        // Also writes sectionType, so a later setSectionType can still change the type without
        // changing the mode.
        this.mode = type;
        this.sectionType = type;
    }

    public void setShowMode(int showMode) {
        // Unlike setType, this changes only the mode and leaves sectionType as it was.
        this.mode = showMode;
    }

    public void setSectionState(int sectionState) {
        this.sectionState = sectionState;
    }

    public void setSectionType(int sectionType) {
        this.sectionType = sectionType;
    }

    // A click reports (position, section type), as every SectionClickListener reads them; DownloadActivity
    // finds the cell's adapter by that type.
    public int getGroupIndex() {
        return itemIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.groupIndex = selectedIndex;
    }

    public int getItemIndex() {
        return sectionType;
    }

    /**
     * This is the position that getGroupIndex returns.
     */
    public void setPosition(int position) {
        this.itemIndex = position;
    }

    public void setClickSource(int clickSource) {
        this.clickSource = clickSource;
    }

    public void setSectionClickListener(SectionViewNew.SectionClickListener sectionClickListener) {
        this.sectionClickListener = sectionClickListener;
    }
}
