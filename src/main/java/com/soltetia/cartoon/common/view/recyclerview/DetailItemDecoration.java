package com.soltetia.cartoon.common.view.recyclerview;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing for the comic detail grid. Full-width rows get none; the one-column recommendation
 * cards get an outer margin of 16dp at the screen edges, equal gaps between them and 12dp below,
 * so that every card stays the same width.
 */
public class DetailItemDecoration extends RecyclerView.ItemDecoration {

    private final int edge;
    private final int bottom;

    public DetailItemDecoration(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        this.edge = (int) (16 * density);
        this.bottom = (int) (12 * density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!(parent.getLayoutManager() instanceof GridLayoutManager)
                || !(view.getLayoutParams() instanceof GridLayoutManager.LayoutParams)) {
            return;
        }
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        if (params.getSpanSize() != 1 || spanCount < 2) {
            return;
        }
        int column = params.getSpanIndex();
        // Each card gives up the same total width: 2 * edge + (spanCount - 1) * (edge / 2).
        int gap = edge / 2;
        int total = 2 * edge + (spanCount - 1) * gap;
        int perItem = total / spanCount;
        // The gap between cards c-1 and c is right(c-1) + left(c) = gap.
        int left = edge - column * (perItem - gap);
        outRect.left = left;
        outRect.right = perItem - left;
        outRect.bottom = bottom;
    }
}
