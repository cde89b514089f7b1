/*
 * Plain holder in which views and titles each have two accessor names backed by one field. As a
 * result, setPageViews and setViews overwrite each other, and so do setLabels and setTitles.
 */
package com.soltetia.cartoon.common.view;

import android.view.View;
import com.soltetia.cartoon.base.ViewDescriptor;
import java.util.ArrayList;

/**
 * Pages of ClassifyViewNotHoldView: page views, tab titles, optional tab icons, the selected page and the label colour type (0 for the default colours).
 */
public class ClassifyDescriptor3 implements ViewDescriptor {

    /**
     * Stored by reference, not copied; null until a setter runs.
     */
    private ArrayList<View> views;
    private ArrayList<String> titles;
    /**
     * Stays null when no icons are set.
     */
    private ArrayList<Integer> titleIcons;
    /**
     * Defaults to 0, the first page; it is not checked against the number of pages.
     */
    private int selectedIndex;
    /**
     * Defaults to 0, which the class comment ties to the default colours; any other value is
     * stored unchecked.
     */
    private int labelColorType;

    public ArrayList<View> getViews() {
        return views;
    }

    public void setViews(ArrayList<View> views) {
        this.views = views;
    }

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

    public ArrayList<String> getLabels() {
        return titles;
    }

    public void setLabels(ArrayList<String> labels) {
        this.titles = labels;
    }

    public ArrayList<Integer> getTitleIcons() {
        return titleIcons;
    }

    public void setTitleIcons(ArrayList<Integer> titleIcons) {
        this.titleIcons = titleIcons;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public int getLabelColorType() {
        return labelColorType;
    }

    public void setLabelColorType(int labelColorType) {
        this.labelColorType = labelColorType;
    }
}
