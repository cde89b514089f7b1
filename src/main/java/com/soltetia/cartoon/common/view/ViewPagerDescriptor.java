/*
 * Holds the pages and head strip settings of the pager with a head view as plain fields. The page
 * view and head width ratio accessors are second names for the views and ratio fields. Lists are
 * kept as the caller's own objects.
 */
package com.soltetia.cartoon.common.view;

import android.view.View;
import com.soltetia.cartoon.base.ViewDescriptor;
import java.util.ArrayList;

/**
 * Pages of BaseViewPagerWithHeadView: page views, their head titles, the page shown first, the share of the width the head strip takes (ratio) and the colour resources of normal and selected titles.
 */
public class ViewPagerDescriptor implements ViewDescriptor {

    private ArrayList<View> views;
    private ArrayList<String> titles;
    private int currentIndex;
    /**
     * Starts at 1f, so the head strip takes the full width unless a caller lowers it.
     */
    private float ratio = 1f;
    /**
     * These hold colour resource ids, not colour values, defaulting to the framework's dark gray
     * and black.
     */
    private int normalTextColor = android.R.color.darker_gray;
    private int selectedTextColor = android.R.color.black;

    public ArrayList<View> getViews() {
        return views;
    }

    public void setViews(ArrayList<View> views) {
        this.views = views;
    }

    /**
     * Same list as getViews; setPageViews replaces what setViews stored.
     */
    public ArrayList<View> getPageViews() {
        return views;
    }

    public void setPageViews(ArrayList<View> pageViews) {
        this.views = pageViews;
    }

    public ArrayList<String> getTitles() {
        return titles;
    }

    public void setTitles(ArrayList<String> titles) {
        this.titles = titles;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    public float getRatio() {
        return ratio;
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    /**
     * Returns ratio; setHeadWidthRatio writes the same field as setRatio.
     */
    public float getHeadWidthRatio() {
        return ratio;
    }

    public void setHeadWidthRatio(float headWidthRatio) {
        this.ratio = headWidthRatio;
    }

    public int getNormalTextColor() {
        return normalTextColor;
    }

    public void setNormalTextColor(int normalTextColor) {
        this.normalTextColor = normalTextColor;
    }

    public int getSelectedTextColor() {
        return selectedTextColor;
    }

    public void setSelectedTextColor(int selectedTextColor) {
        this.selectedTextColor = selectedTextColor;
    }
}
