package com.soltetia.cartoon.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

/**
 * Pager over a list of ready-made tab views (intro, chapters, comments of a detail screen). With
 * cacheViews set, pages leaving the screen stay attached, so a tab keeps its state.
 */
public class DetailPagerAdapter extends PagerAdapter {

    private ArrayList<View> views = new ArrayList<>();
    private boolean cacheViews;

    public void setCacheViews(boolean cacheViews) {
        this.cacheViews = cacheViews;
    }

    public void setViews(ArrayList<View> views) {
        this.views = views == null ? new ArrayList<View>() : views;
    }

    public ArrayList<View> getViews() {
        return views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = views.get(position);
        if (view.getParent() != container) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            container.addView(view);
        }
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        if (!cacheViews) {
            container.removeView((View) object);
        }
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        int index = views.indexOf(object);
        return index < 0 ? POSITION_NONE : index;
    }
}
