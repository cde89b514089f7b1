/*
 * Pages a list of views in a ViewPager while keeping every page attached once it has been added.
 * destroyItem does nothing, so pages leaving the window stay in the container, and instantiateItem
 * only adds a view that is not already a child.
 */
package com.soltetia.cartoon.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

public class NoRemoveVpAdapter extends PagerAdapter {
    private ArrayList<View> listViews = new ArrayList<View>();
    private int size;

    /**
     * Leaving this empty keeps off-screen pages as children, so their view state survives paging
     * back.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

    }

    @Override
    public int getCount() {
        return size;
    }

    public NoRemoveVpAdapter() {
        size = listViews == null ? 0 : listViews.size();
    }

    public NoRemoveVpAdapter(ArrayList<View> listViews) {
        if (this.listViews == null) {
            return;
        }
        this.listViews.clear();
        this.listViews.addAll(listViews);
        size = listViews == null ? 0 : listViews.size();
    }

    /**
     * Replaces the views and the count; notifyDataSetChanged is left to the caller.
     */
    public void setListViews(ArrayList<View> listViews) {
        if (this.listViews == null) {
            return;
        }
        this.listViews.clear();
        this.listViews.addAll(listViews);
        size = listViews == null ? 0 : listViews.size();

    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        boolean isInContainer = false;
        // Checks every child for this page's view, so a page created again after leaving the
        // window is not added twice.
        for (int i = 0; i < container.getChildCount(); i++) {
            if (listViews.get(position).equals(container.getChildAt(i))) {
                isInContainer = true;
            }
        }
        if (!isInContainer) {
            container.addView(listViews.get(position));
        }

        return listViews.get(position);
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }
}
