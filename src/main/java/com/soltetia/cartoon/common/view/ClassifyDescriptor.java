/*
 * Plain holder in which each field has one or more getter/setter pairs under different names. All
 * of a field's pairs read and write that same field, so a value set under one name reads back
 * under every other. Lists are stored as passed, not copied, so later changes the caller makes to
 * them are seen here.
 */
package com.soltetia.cartoon.common.view;

import android.view.View;
import com.soltetia.cartoon.base.ViewDescriptor;
import java.util.ArrayList;

/**
 * Pages of a tabbed view (BookClassifyView, SearchView, ...): the page views, their tab titles, optional tab icons and styles, the page to show and the indicator's width ratio. Callers use several names for the same lists.
 */
public class ClassifyDescriptor implements ViewDescriptor {

    /**
     * Backs getViews, getListViews, getPageViews and getLabelViews alike; it stays null until one
     * of their setters runs.
     */
    private ArrayList<View> views;
    /**
     * Backs getTitles, getLabels, getLabelTitles and getLabelTxts; it stays null until one of
     * their setters runs.
     */
    private ArrayList<String> titles;
    /**
     * The optional tab icons and styles stay null unless they are set.
     */
    private ArrayList<Integer> titleIcons;
    private ArrayList<Integer> styles;
    /**
     * Shared by the currentIndex and position accessors; it defaults to 0, the first page.
     */
    private int currentIndex;
    /**
     * Defaults to 1; setIndicatorRatio stores any value without a range check.
     */
    private float indicatorRatio = 1f;

    public ArrayList<View> getViews() {
        return views;
    }

    public void setViews(ArrayList<View> views) {
        this.views = views;
    }

    public ArrayList<View> getListViews() {
        return views;
    }

    public void setListViews(ArrayList<View> listViews) {
        this.views = listViews;
    }

    public ArrayList<View> getPageViews() {
        return views;
    }

    public void setPageViews(ArrayList<View> pageViews) {
        this.views = pageViews;
    }

    public ArrayList<View> getLabelViews() {
        return views;
    }

    public void setLabelViews(ArrayList<View> labelViews) {
        this.views = labelViews;
    }

    public ArrayList<String> getTitles() {
        return titles;
    }

    public void setTitles(ArrayList<String> titles) {
        this.titles = titles;
    }

    public ArrayList<String> getLabels() {
        return titles;
    }

    public void setLabels(ArrayList<String> labels) {
        this.titles = labels;
    }

    public ArrayList<String> getLabelTitles() {
        return titles;
    }

    public void setLabelTitles(ArrayList<String> labelTitles) {
        this.titles = labelTitles;
    }

    public ArrayList<String> getLabelTxts() {
        return titles;
    }

    public void setLabelTxts(ArrayList<String> labelTxts) {
        this.titles = labelTxts;
    }

    public ArrayList<Integer> getTitleIcons() {
        return titleIcons;
    }

    public void setTitleIcons(ArrayList<Integer> titleIcons) {
        this.titleIcons = titleIcons;
    }

    public ArrayList<Integer> getStyles() {
        return styles;
    }

    public void setStyles(ArrayList<Integer> styles) {
        this.styles = styles;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    /**
     * No bounds check is made, so an index past the last page is stored as given.
     */
    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    public int getPosition() {
        return currentIndex;
    }

    public void setPosition(int position) {
        this.currentIndex = position;
    }

    public float getIndicatorRatio() {
        return indicatorRatio;
    }

    public void setIndicatorRatio(float indicatorRatio) {
        this.indicatorRatio = indicatorRatio;
    }
}
