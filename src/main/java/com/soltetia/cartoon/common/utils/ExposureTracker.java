/*
 * Reports to an OnScrollChangeListener which RecyclerView items are on screen. attachRecyclerView
 * stores the list and listener and adds a scroll listener. Each time scrolling settles to idle,
 * checkVisibleItems asks the layout manager for the first and last visible positions, then tests
 * each item view's on-screen rectangle and reports true or false for each position. A
 * visibleInLogic flag, set in the constructor or through setVisibleInLogic, forces false reports
 * when app logic treats the list as hidden. checkVisibleItems is public, so callers can also run a
 * check directly.
 */
package com.soltetia.cartoon.common.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.soltetia.cartoon.common.view.recyclerview.OnScrollChangeListener;

public class ExposureTracker {

    /**
     * Receives one callback per checked item. It must be set through attachRecyclerView before any
     * check runs, because checkItemExposure calls it without a null check.
     */
    private OnScrollChangeListener exposeListener;
    private RecyclerView recyclerView;
    /**
     * 用于内部业务逻辑的判断是否可见
     */
    private boolean visibleInLogic = true;

    public ExposureTracker() {
        visibleInLogic = true;
    }

    /**
     * Passing false makes every checked item be reported as not visible until
     * setVisibleInLogic(true) is called.
     */
    public ExposureTracker(boolean isRecyclerViewVisibleInLogic) {
        visibleInLogic = isRecyclerViewVisibleInLogic;
    }

    /**
     * 取各列第一个可见位置中的最小值和最后可见位置中的最大值
     *
     * @param firstPositions 各列第一个可见位置
     * @param lastPositions  各列最后可见位置
     * @return 起始位置和结束位置
     */
    private int[] mergeExtremes(int[] firstPositions, int[] lastPositions) {

        // Both arrays must be non-empty. For example, first [4,3] and last [9,10] give [3,10], a
        // range that covers every column.
        int start = firstPositions[0];
        for (int i = 1; i < firstPositions.length; i++) {
            if (start > firstPositions[i]) {
                start = firstPositions[i];
            }
        }

        int end = lastPositions[0];
        for (int i = 1; i < lastPositions.length; i++) {
            if (end < lastPositions[i]) {
                end = lastPositions[i];
            }
        }
        return new int[]{start, end};
    }

    private int[] gridVisiblePositions(GridLayoutManager mOriginalLayoutManager) {
        int[] visibleItemPositions = new int[2];
        visibleItemPositions[0] = mOriginalLayoutManager.findFirstVisibleItemPosition();
        visibleItemPositions[1] = mOriginalLayoutManager.findLastVisibleItemPosition();
        return visibleItemPositions;
    }

    private int[] linearVisiblePositions(LinearLayoutManager mOriginalLayoutManager) {
        int[] visibleItemPositions = new int[2];
        visibleItemPositions[0] = mOriginalLayoutManager.findFirstVisibleItemPosition();
        visibleItemPositions[1] = mOriginalLayoutManager.findLastVisibleItemPosition();
        return visibleItemPositions;
    }

    /**
     * One slot per span. StaggeredGridLayoutManager fills in each column's first and last visible
     * positions, and these are then merged into one range.
     */
    private int[] staggeredVisiblePositions(StaggeredGridLayoutManager mOriginalLayoutManager) {
        int[] visibleItemPositions;
        int[] firstPositions = new int[mOriginalLayoutManager.getSpanCount()];
        int[] lastPositions = new int[mOriginalLayoutManager.getSpanCount()];
        mOriginalLayoutManager.findFirstVisibleItemPositions(firstPositions);
        mOriginalLayoutManager.findLastVisibleItemPositions(lastPositions);
        visibleItemPositions = mergeExtremes(firstPositions, lastPositions);
        return visibleItemPositions;
    }

    /**
     * Only views that are shown and have some area on screen get a callback; a null view or one
     * wholly off screen is skipped with no report. An item counts as exposed when more than half
     * its measured size along the scroll axis is visible. For example, a 300 px tall item in a
     * vertical list needs a visible height of 151; at 150 it is reported false.
     */
    private void checkItemExposure(View view, int position, int orientation) {
        if (null != view && view.getVisibility() == View.VISIBLE && view.isShown()) {
            // This first call only tests for any visible area; the second call fills globalRect
            // with the visible bounds.
            if (view.getGlobalVisibleRect(new Rect())) {
                Rect globalRect = new Rect();
                boolean gr = view.getGlobalVisibleRect(globalRect);
                boolean isInScreenVertical = false;
                boolean isInScreenHorizontal = false;
                if (orientation == LinearLayoutManager.VERTICAL) {
                    isInScreenVertical = globalRect.height() > (view.getMeasuredHeight() / 2);
                }
                if (orientation == LinearLayoutManager.HORIZONTAL) {
                    isInScreenHorizontal = globalRect.width() > (view.getMeasuredWidth() / 2);
                }
                boolean isInScreen = isInScreenVertical || isInScreenHorizontal;
                // Turning visibleInLogic off forces a false report even for an item that is fully
                // on screen.
                if (gr && visibleInLogic && isInScreen) {
                    //设置可见
                    exposeListener.onScrollChanged(true, position);
                } else {
                    //设置不可见
                    exposeListener.onScrollChanged(false, position);
                }
            }
        }
    }

    /**
     * Returns early when the list is null, hidden or off screen, so no item is reported then. The
     * positions default to {0,0}, so an unrecognized layout manager checks only position 0, with
     * vertical orientation. Any exception is printed and logged rather than thrown.
     */
    public void checkVisibleItems() {
        if (null == recyclerView || !(recyclerView.getVisibility() == View.VISIBLE) || !recyclerView.isShown() || !recyclerView.getGlobalVisibleRect(new Rect())) {
            return;
        }
        try {
            int[] visibleItemPositions = new int[2];
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            int orientation = LinearLayoutManager.VERTICAL;
            if (layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager mOriginalLayoutManager = (LinearLayoutManager) layoutManager;
                visibleItemPositions = linearVisiblePositions(mOriginalLayoutManager);
                orientation = mOriginalLayoutManager.getOrientation();
            } else if (layoutManager instanceof GridLayoutManager) {
                GridLayoutManager mOriginalLayoutManager = (GridLayoutManager) layoutManager;
                visibleItemPositions = gridVisiblePositions(mOriginalLayoutManager);
                orientation = mOriginalLayoutManager.getOrientation();
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                StaggeredGridLayoutManager mOriginalLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                visibleItemPositions = staggeredVisiblePositions(mOriginalLayoutManager);
                orientation = mOriginalLayoutManager.getOrientation();
            }
            if (null == visibleItemPositions || visibleItemPositions.length < 2) {
                return;
            }
            AppLogger.debug("屏幕内可见条目的起始位置：" + visibleItemPositions[0] + "---" + visibleItemPositions[1]);
            // The range is inclusive. With no visible items both ends are RecyclerView.NO_POSITION
            // (-1), so only -1 is visited; no view exists for it, so nothing is reported.
            for (int position = visibleItemPositions[0]; position <= visibleItemPositions[1]; position++) {
                View view = layoutManager.findViewByPosition(position);
                checkItemExposure(view, position, orientation);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.debug(e.getMessage());
        }
    }

    /**
     * Has no immediate effect; the next check reports items using the new value.
     */
    public void setVisibleInLogic(boolean mIsRecyclerViewVisibleInLogic) {
        visibleInLogic = mIsRecyclerViewVisibleInLogic;
    }

    /**
     * Both references are stored even when the list is null or hidden, but the idle listener is
     * added only if the list is visible at this moment. A list attached while hidden is checked
     * only through direct calls to checkVisibleItems. Each call adds another listener, so
     * attaching twice runs the check twice on each settle.
     */
    public void attachRecyclerView(RecyclerView recyclerView, OnScrollChangeListener onExposeListener) {
        this.exposeListener = onExposeListener;
        this.recyclerView = recyclerView;
        if (this.recyclerView != null && (this.recyclerView.getVisibility() == View.VISIBLE)) {
            this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    // Checking only at idle avoids work on every scrolled frame, so items passed
                    // during a fling are not reported.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        checkVisibleItems();
                    }
                }
            });
        }
    }

}
