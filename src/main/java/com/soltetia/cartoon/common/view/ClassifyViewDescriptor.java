/*
 * Plain holder in which pages and views share one field, and scale and widthRatio share another,
 * so either name reads what the other wrote.
 */
package com.soltetia.cartoon.common.view;

import android.view.View;
import com.soltetia.cartoon.base.ViewDescriptor;
import java.util.ArrayList;

/**
 * Pages of CostHistoryClassifyView: page views, tab titles, optional tab icons, the current page and the width ratio of the tab strip (scale).
 */
public class ClassifyViewDescriptor implements ViewDescriptor {

    /**
     * Stored as passed, not copied; null until setViews or setPages runs.
     */
    private ArrayList<View> views;
    private ArrayList<String> titles;
    /**
     * Stays null unless icons are set.
     */
    private ArrayList<Integer> icons;
    /**
     * Defaults to 0, the first page; it is stored without a bounds check.
     */
    private int currentIndex;
    /**
     * Defaults to 1; getScale and setScale read and write this same field.
     */
    private float widthRatio = 1f;

    public ArrayList<View> getViews() {
        return views;
    }

    public void setViews(ArrayList<View> views) {
        this.views = views;
    }

    public ArrayList<View> getPages() {
        return views;
    }

    public void setPages(ArrayList<View> pages) {
        this.views = pages;
    }

    public ArrayList<String> getTitles() {
        return titles;
    }

    public void setTitles(ArrayList<String> titles) {
        this.titles = titles;
    }

    public ArrayList<Integer> getIcons() {
        return icons;
    }

    public void setIcons(ArrayList<Integer> icons) {
        this.icons = icons;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    public float getWidthRatio() {
        return widthRatio;
    }

    public void setWidthRatio(float widthRatio) {
        this.widthRatio = widthRatio;
    }

    public float getScale() {
        return widthRatio;
    }

    public void setScale(float scale) {
        this.widthRatio = scale;
    }
}
