/*
 * Pages a list of views in a ViewPager for the manga detail screen, adding each view to the
 * container when its page is created and removing it when destroyed. A view can still have an old
 * parent, so instantiateItem detaches it first. setRemoveAll makes the next instantiateItem clear
 * the container once before adding. Section and intro views are refreshed or rebound every time
 * their page is created.
 */
package com.soltetia.cartoon.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.view.DIntroView;
import com.soltetia.cartoon.common.view.DSectionView;
import com.soltetia.cartoon.common.view.MangaDetailCommentView;

import java.util.ArrayList;

public class MangaDetailAdapter extends PagerAdapter {
    private boolean isRemoveAll = false;
    private ArrayList<View> listViews = new ArrayList<View>();

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view looked up by position rather than the passed object; isViewFromObject
        // treats the two as the same.
        container.removeView(listViews.get(position));
    }

    @Override
    public int getCount() {
        return StringUtils.isListEmpty(listViews) ? 0 : listViews.size();
    }

    public ArrayList<View> getListViews() {
        return listViews;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (isRemoveAll) {
            container.removeAllViews();
            isRemoveAll = false;
        }
        // A view with no parent goes in at index 0; one still attached elsewhere is detached and
        // appended, since a view can have only one parent.
        if (listViews.get(position).getParent() == null) {
            container.addView(listViews.get(position), 0);
        } else {
            ((ViewGroup) listViews.get(position).getParent()).removeView(
                    listViews.get(position));
            container.addView(listViews.get(position));
        }

        if (listViews.get(position) instanceof DSectionView) {
            ((DSectionView) listViews.get(position)).refresh();
        } else if (listViews.get(position) instanceof DIntroView) {
            ((DIntroView) listViews.get(position)).bindData();
        } else if (listViews.get(position) instanceof MangaDetailCommentView) {

        }

        return listViews.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Copies the given views into the adapter's own list, so later changes to the caller's list
     * are not seen; notifyDataSetChanged is left to the caller.
     */
    public void setListViews(ArrayList<View> listViews) {

        if (this.listViews == null) {
            return;
        }
        this.listViews.clear();
        this.listViews.addAll(listViews);
    }

    public void setRemoveAll(boolean removeAll) {
        isRemoveAll = removeAll;
    }


}
