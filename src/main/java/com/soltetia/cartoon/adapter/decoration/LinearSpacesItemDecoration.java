/*
 * Computes each item's offsets from its adapter position and the adapter's item count: inner gaps
 * on every item after the first, plus edge spacing on the first and last items along the
 * orientation read from the LinearLayoutManager.
 */
package com.soltetia.cartoon.adapter.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing for a linear RecyclerView: horizontalSpace and verticalSpace go between neighbouring
 * items (to the left of, or above, every item but the first); startEdge goes before the first
 * item and endEdge after the last, along the list's orientation.
 */
public class LinearSpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int horizontalSpace;
    private final int verticalSpace;
    private final int startEdge;
    private final int endEdge;

    public LinearSpacesItemDecoration(int horizontalSpace, int verticalSpace, int startEdge, int endEdge) {
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
        this.startEdge = startEdge;
        this.endEdge = endEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Items with no adapter position, such as ones being removed, get no offsets.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // Any layout manager that is not a LinearLayoutManager, or none at all, is treated as
        // vertical.
        boolean vertical = !(manager instanceof LinearLayoutManager)
                || ((LinearLayoutManager) manager).getOrientation() == RecyclerView.VERTICAL;
        // Both left and top are set whatever the orientation, so the gap that does not apply
        // should be passed as 0.
        if (position > 0) {
            outRect.left = horizontalSpace;
            outRect.top = verticalSpace;
        }
        if (position == 0) {
            if (vertical) {
                outRect.top += startEdge;
            } else {
                outRect.left += startEdge;
            }
        }
        // In a one-item list position 0 is also the last, so it gets both edges; with startEdge 8
        // and endEdge 16 in a vertical list, top is 8 and bottom 16.
        if (position == count - 1) {
            if (vertical) {
                outRect.bottom += endEdge;
            } else {
                outRect.right += endEdge;
            }
        }
    }
}
