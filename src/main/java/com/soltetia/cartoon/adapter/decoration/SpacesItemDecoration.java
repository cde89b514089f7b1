/*
 * Chooses the offset rules by constructor: the grid constructor uses column arithmetic when the
 * layout manager is a GridLayoutManager, while every other case takes the linear path, putting
 * space before each item after the first and the edge before the first and after the last. space
 * and edgeOrVerticalSpace are shared by both modes.
 */
package com.soltetia.cartoon.adapter.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing between RecyclerView items.
 * (space, edge): a linear list gets space between neighbouring items and edge before the first
 * and after the last.
 * (horizontalSpace, verticalSpace, includeEdge): a grid gets those gaps between columns and rows,
 * and around the outside too when includeEdge is set; every column keeps the same width.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private final int edgeOrVerticalSpace;
    private final boolean grid;
    private final boolean includeEdge;

    public SpacesItemDecoration(int space, int edge) {
        this.space = space;
        this.edgeOrVerticalSpace = edge;
        this.grid = false;
        this.includeEdge = false;
    }

    public SpacesItemDecoration(int horizontalSpace, int verticalSpace, boolean includeEdge) {
        this.space = horizontalSpace;
        this.edgeOrVerticalSpace = verticalSpace;
        this.grid = true;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        if (grid && manager instanceof GridLayoutManager) {
            int spanCount = ((GridLayoutManager) manager).getSpanCount();
            // The column comes from position % spanCount, which matches the real column only when
            // each item spans one column.
            int column = position % spanCount;
            if (includeEdge) {
                // With 3 spans and space 12, the columns get left/right 12/4, 8/8 and 4/12, so
                // each gives up 16 px and all keep equal width.
                outRect.left = space - column * space / spanCount;
                outRect.right = (column + 1) * space / spanCount;
                if (position < spanCount) {
                    outRect.top = edgeOrVerticalSpace;
                }
                outRect.bottom = edgeOrVerticalSpace;
            } else {
                // Without edges, the same 3 spans and space 12 give 0/8, 4/4 and 8/0, taking 8 px
                // from each column.
                outRect.left = column * space / spanCount;
                outRect.right = space - (column + 1) * space / spanCount;
                if (position >= spanCount) {
                    outRect.top = edgeOrVerticalSpace;
                }
            }
            return;
        }
        // Unlike LinearSpacesItemDecoration, a missing or non-linear layout manager is treated as
        // horizontal here.
        boolean vertical = manager instanceof LinearLayoutManager
                && ((LinearLayoutManager) manager).getOrientation() == RecyclerView.VERTICAL;
        // A grid decoration on a non-grid layout manager gets no edges, only space before every
        // item after the first.
        int before = position == 0 ? (grid ? 0 : edgeOrVerticalSpace) : space;
        int after = position == count - 1 ? (grid ? 0 : edgeOrVerticalSpace) : 0;
        if (vertical) {
            outRect.top = before;
            outRect.bottom = after;
        } else {
            outRect.left = before;
            outRect.right = after;
        }
    }
}
