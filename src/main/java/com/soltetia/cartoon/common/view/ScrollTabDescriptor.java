/*
 * Holds the pages and titles that the tab view pairs up by index. Each list is held as given and
 * can be set under either of two names.
 */
package com.soltetia.cartoon.common.view;

import android.view.View;
import com.soltetia.cartoon.base.ViewDescriptor;
import java.util.ArrayList;

/**
 * Pages of ScrollTabView and their tab titles.
 */
public class ScrollTabDescriptor implements ViewDescriptor {

    /**
     * setViews and setPageViews replace the same list, and the list is held by reference.
     */
    private ArrayList<View> views;
    /**
     * setTitles and setTabTitles write this one field. Nothing checks that its size matches the
     * number of pages.
     */
    private ArrayList<String> titles;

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

    public ArrayList<String> getTabTitles() {
        return titles;
    }

    public void setTabTitles(ArrayList<String> tabTitles) {
        this.titles = tabTitles;
    }
}
