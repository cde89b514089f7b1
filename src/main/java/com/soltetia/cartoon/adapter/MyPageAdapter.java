/*
 * Pages a list of views in a ViewPager, mapping each position onto the list with position % size,
 * so position 7 with 3 views shows view 1. The count is held in size and updated whenever the
 * views are replaced.
 */
package com.soltetia.cartoon.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

public class MyPageAdapter extends PagerAdapter {
    private ArrayList<View> listViews = new ArrayList<View>();
    private int size;

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;

        if (container != null) {
            container.removeView(view);
        }

    }

    @Override
    public int getCount() {
        return size;
    }

    /**
     * -1 is PagerAdapter's POSITION_UNCHANGED: after notifyDataSetChanged, pages whose view is
     * still in the list stay, and all others return POSITION_NONE and are destroyed.
     */
    @Override
    public int getItemPosition(Object object) {
        if (listViews == null || object == null) {
            return -1;
        }

        View view = (View) object;
        if (view != null && listViews.contains(view)) {
            return -1;
        }

        return POSITION_NONE;
    }

    public MyPageAdapter() {
        size = listViews == null ? 0 : listViews.size();
    }

    public MyPageAdapter(ArrayList<View> listViews) {
        if (this.listViews == null) {
            return;
        }
        this.listViews.clear();
        this.listViews.addAll(listViews);
        size = listViews == null ? 0 : listViews.size();
    }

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

        // The view is added at index 0 of the container, and the same view object serves as the
        // page key for isViewFromObject.
        container.addView(listViews.get(position % size), 0);
        return listViews.get(position % size);
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }
}
