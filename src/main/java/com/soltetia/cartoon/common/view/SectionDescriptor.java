/*
 * Holds page views and tab labels for a label-tabbed pager. Each list can be read and written
 * under two names and is kept as given.
 */
package com.soltetia.cartoon.common.view;

import android.view.View;
import com.soltetia.cartoon.base.ViewDescriptor;
import java.util.ArrayList;

/**
 * Pages of SectionLabelView and their tab labels.
 */
public class SectionDescriptor implements ViewDescriptor {

    /**
     * Both getViews/setViews and getPageViews/setPageViews use this field.
     */
    private ArrayList<View> views;
    /**
     * getTitles/setTitles are aliases of the labels accessors. Nothing checks that the label count
     * matches the page count.
     */
    private ArrayList<String> labels;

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

    public ArrayList<String> getLabels() {
        return labels;
    }

    public void setLabels(ArrayList<String> labels) {
        this.labels = labels;
    }

    public ArrayList<String> getTitles() {
        return labels;
    }

    public void setTitles(ArrayList<String> titles) {
        this.labels = titles;
    }
}
