/*
 * Draws a copy of a section header over the top of the list while its section scrolls by. The list
 * installs its own scroll listener in each constructor and forwards every callback to any listener
 * the caller sets. On each scroll, updatePinned works out which header to pin, lays it out, and
 * computes an upward offset; dispatchDraw then paints it after the normal children. Replacing the
 * adapter discards the cached header view.
 */
package com.soltetia.cartoon.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * ListView that keeps the header row of the section being scrolled through drawn at its top. The
 * adapter says which view types are headers through PinnedItemProvider; the next header pushes the
 * pinned one up as it arrives.
 */
public class PinnedSectionListView extends ListView {

    /**
     * Implemented by the adapter; an adapter without it never pins anything.
     */
    public interface PinnedItemProvider {
        boolean isItemViewTypePinned(int viewType);
    }

    /**
     * Holds the caller's listener, because the list's own listener must stay installed to drive
     * the pinning.
     */
    private OnScrollListener delegateScrollListener;
    private View pinnedView;
    /**
     * Set to -1 when nothing is pinned. pinnedView is kept for reuse even then, so drawing checks
     * this index rather than the view.
     */
    private int pinnedPosition = -1;
    /**
     * Zero or negative: the number of pixels the pinned header is drawn above the top padding.
     */
    private int pinnedTranslateY = 0;

    private final OnScrollListener scrollListener = new OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            if (delegateScrollListener != null) {
                delegateScrollListener.onScrollStateChanged(view, scrollState);
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            if (delegateScrollListener != null) {
                delegateScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
            }
            // Runs after the caller's listener has been told, on every scroll frame.
            updatePinned(firstVisibleItem, visibleItemCount);
        }
    };

    public PinnedSectionListView(Context context) {
        super(context);
        // super is called so that the internal listener is installed, not stored as the delegate
        // by the override below.
        super.setOnScrollListener(scrollListener);
    }

    public PinnedSectionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnScrollListener(scrollListener);
    }

    public PinnedSectionListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        super.setOnScrollListener(scrollListener);
    }

    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        // The internal listener stays installed. A null here only stops the forwarding.
        this.delegateScrollListener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        // The old header view came from the previous adapter and must not be given to the new one
        // as a recycled view.
        pinnedView = null;
        pinnedPosition = -1;
    }

    private boolean isPinned(ListAdapter adapter, int position) {
        // Covers header views and positions past the end as well as adapters that do not pin.
        if (!(adapter instanceof PinnedItemProvider) || position < 0 || position >= adapter.getCount()) {
            return false;
        }
        return ((PinnedItemProvider) adapter).isItemViewTypePinned(adapter.getItemViewType(position));
    }

    private void updatePinned(int firstVisibleItem, int visibleItemCount) {
        ListAdapter adapter = getAdapter();
        if (adapter == null || visibleItemCount == 0) {
            clearPinned();
            return;
        }
        // Converts the list position into an adapter position; it is negative while the list's own
        // header views are at the top, and then no section is found.
        int first = firstVisibleItem - getHeaderViewsCount();
        int section = -1;
        // Searches upward from the first visible item for the nearest pinnable item, which is the
        // header of the section now at the top.
        for (int i = first; i >= 0; i--) {
            if (isPinned(adapter, i)) {
                section = i;
                break;
            }
        }
        // No header above, or the header itself sits exactly at the top: nothing to pin.
        View firstChild = getChildAt(0);
        // With padding top 0: if section equals first and that header's top is 0 or lower on
        // screen, it is already fully in place and no copy is drawn.
        if (section < 0 || (section == first && firstChild != null && firstChild.getTop() >= getPaddingTop())) {
            clearPinned();
            return;
        }
        // A new view is made and measured only when the section changes. Otherwise the laid-out
        // view is reused on every scroll frame.
        if (section != pinnedPosition || pinnedView == null) {
            // The previous header view is passed as the convert view only if both positions share
            // a view type, so the adapter never gets a view it cannot bind.
            pinnedView = adapter.getView(section, pinnedView != null && pinnedPosition >= 0 && adapter.getItemViewType(section)
                    == adapter.getItemViewType(pinnedPosition) ? pinnedView : null, this);
            // Width is fixed to the list's inner width and height is left unspecified, so the
            // header takes its natural height.
            int widthSpec = MeasureSpec.makeMeasureSpec(getWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
            int heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            pinnedView.measure(widthSpec, heightSpec);
            pinnedView.layout(0, 0, pinnedView.getMeasuredWidth(), pinnedView.getMeasuredHeight());
            pinnedPosition = section;
        }
        // The next header pushes the pinned one up.
        pinnedTranslateY = 0;
        // Starts at child 1 because child 0 is the item under the pinned header. Child i sits at
        // adapter position first + i.
        for (int i = 1; i < getChildCount(); i++) {
            int position = first + i;
            if (isPinned(adapter, position)) {
                View next = getChildAt(i);
                // Example: next header top 30, top padding 0, pinned height 50: overlap is -20, so
                // the pinned header is drawn 20 pixels higher, as if being pushed off.
                int overlap = next.getTop() - getPaddingTop() - pinnedView.getHeight();
                if (overlap < 0) {
                    pinnedTranslateY = overlap;
                }
                break;
            }
        }
        invalidate();
    }

    private void clearPinned() {
        // Nothing is redrawn if nothing was pinned.
        if (pinnedPosition != -1) {
            pinnedPosition = -1;
            invalidate();
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Drawn after the children, so the header covers the rows beneath it.
        if (pinnedView != null && pinnedPosition != -1) {
            int save = canvas.save();
            // Clipping at the top padding hides the part of the header that the push moves above
            // the list's content area.
            canvas.clipRect(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight());
            canvas.translate(getPaddingLeft(), getPaddingTop() + pinnedTranslateY);
            drawChild(canvas, pinnedView, getDrawingTime());
            canvas.restoreToCount(save);
        }
    }
}
