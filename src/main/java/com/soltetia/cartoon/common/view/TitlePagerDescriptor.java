/*
 * Holds what the titled pager needs as plain fields. Several values have two getter and setter
 * pairs under different names that read and write the same field, so a value set through one pair
 * is read back through the other. Lists are kept as the caller's own objects, so later changes to
 * them show through.
 */
package com.soltetia.cartoon.common.view;

import android.view.View;
import com.soltetia.cartoon.base.ViewDescriptor;
import java.util.ArrayList;

/**
 * Pages of TitleViewPageView: page views, their titles, the page selected first and the share of the screen width the title strip takes (indicatorRatio, 1 for all of it).
 */
public class TitlePagerDescriptor implements ViewDescriptor {

    /**
     * Also read and written as the page view list; replacing it through either setter replaces it
     * for both.
     */
    private ArrayList<View> views;
    private ArrayList<String> titles;
    private int selectIndex;
    /**
     * Starts at 1f, so a descriptor that never sets it gives the title strip the whole width; the
     * display percent accessors share this field.
     */
    private float indicatorRatio = 1f;

    public ArrayList<View> getViews() {
        return views;
    }

    public void setViews(ArrayList<View> views) {
        this.views = views;
    }

    /**
     * Returns the same list as getViews; setPageViewList overwrites what setViews stored.
     */
    public ArrayList<View> getPageViewList() {
        return views;
    }

    public void setPageViewList(ArrayList<View> pageViewList) {
        this.views = pageViewList;
    }

    public ArrayList<String> getTitles() {
        return titles;
    }

    public void setTitles(ArrayList<String> titles) {
        this.titles = titles;
    }

    /**
     * Returns the same list as getTitles.
     */
    public ArrayList<String> getTitleList() {
        return titles;
    }

    public void setTitleList(ArrayList<String> titleList) {
        this.titles = titleList;
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    public float getIndicatorRatio() {
        return indicatorRatio;
    }

    public void setIndicatorRatio(float indicatorRatio) {
        this.indicatorRatio = indicatorRatio;
    }

    /**
     * Returns indicatorRatio, and setDisplayPercent writes it, so setting 0.5f through either name
     * gives 0.5f from both getters.
     */
    public float getDisplayPercent() {
        return indicatorRatio;
    }

    public void setDisplayPercent(float displayPercent) {
        this.indicatorRatio = displayPercent;
    }
}
