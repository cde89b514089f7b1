/*
 * Wraps LinearLayoutManager with a switch that gates scrolling in both directions and a catch
 * around laying out the children.
 */
package com.soltetia.cartoon.common.view.read.custom;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Layout manager of the scrolling reader. setScroll(false) stops the list scrolling while a page
 * is zoomed or dragged; layout errors from data changed mid-pass are swallowed.
 */
public class CustomLinearLayoutManager extends LinearLayoutManager {

    private boolean isScrollEnabled = true;

    public CustomLinearLayoutManager(Context context) {
        super(context);
    }

    public CustomLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    /**
     * While false, both canScroll methods report false, so RecyclerView ignores drags and flings
     * until the flag is set back.
     */
    public void setScroll(boolean flag) {
        this.isScrollEnabled = flag;
    }

    @Override
    public boolean canScrollVertically() {
        // A true flag only allows what the orientation already allows.
        return isScrollEnabled && super.canScrollVertically();
    }

    @Override
    public boolean canScrollHorizontally() {
        return isScrollEnabled && super.canScrollHorizontally();
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            // Only IndexOutOfBoundsException is caught; other layout errors still propagate.
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // Inconsistency detected: the next pass lays out the new data.
        }
    }
}
