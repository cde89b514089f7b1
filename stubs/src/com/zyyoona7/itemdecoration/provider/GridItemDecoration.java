// Stand-in for the RecyclerView ItemDecoration library (com.zyyoona7.itemdecoration), which no registry serves.
package com.zyyoona7.itemdecoration.provider;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/** Dividers of the given size between the columns and between the rows of a grid (never on the outer edges). */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private final int mSize;
    private final boolean mAsSpace;
    private final Paint mPaint = new Paint();

    GridItemDecoration(Builder builder) {
        mSize = builder.size;
        mAsSpace = builder.asSpace;
        mPaint.setColor(builder.color);
        mPaint.setStyle(Paint.Style.FILL);
    }

    public void addTo(@NonNull RecyclerView recyclerView) {
        recyclerView.removeItemDecoration(this);
        recyclerView.addItemDecoration(this);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        outRect.set(0, 0, 0, 0);
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        int spanCount = 1;
        int spanIndex = 0;
        int groupIndex = position;
        boolean vertical = true;
        if (lm instanceof GridLayoutManager) {
            GridLayoutManager glm = (GridLayoutManager) lm;
            spanCount = glm.getSpanCount();
            GridLayoutManager.SpanSizeLookup lookup = glm.getSpanSizeLookup();
            spanIndex = lookup.getSpanIndex(position, spanCount);
            groupIndex = lookup.getSpanGroupIndex(position, spanCount);
            vertical = glm.getOrientation() == RecyclerView.VERTICAL;
        } else if (lm instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager slm = (StaggeredGridLayoutManager) lm;
            spanCount = slm.getSpanCount();
            spanIndex = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
            groupIndex = position < spanCount ? 0 : 1;
            vertical = slm.getOrientation() == RecyclerView.VERTICAL;
        }
        // Shares the gaps between the columns so that every column gets the same width.
        int start = spanIndex * mSize / spanCount;
        int end = mSize - (spanIndex + 1) * mSize / spanCount;
        int before = groupIndex > 0 ? mSize : 0;
        if (vertical) {
            outRect.set(start, before, end, 0);
        } else {
            outRect.set(before, start, 0, end);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (mAsSpace || mSize <= 0) {
            return;
        }
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (lm == null) {
            return;
        }
        Rect offsets = new Rect();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            lm.calculateItemDecorationsForChild(child, offsets);
            int l = child.getLeft();
            int t = child.getTop();
            int r = child.getRight();
            int b = child.getBottom();
            if (offsets.left > 0) {
                c.drawRect(l - offsets.left, t, l, b, mPaint);
            }
            if (offsets.right > 0) {
                c.drawRect(r, t, r + offsets.right, b, mPaint);
            }
            if (offsets.top > 0) {
                c.drawRect(l - offsets.left, t - offsets.top, r + offsets.right, t, mPaint);
            }
            if (offsets.bottom > 0) {
                c.drawRect(l - offsets.left, b, r + offsets.right, b + offsets.bottom, mPaint);
            }
        }
    }

    public static class Builder {
        int size = 1;
        int color = 0xFFEEEEEE;
        boolean asSpace;

        public Builder asSpace() {
            asSpace = true;
            return this;
        }

        public Builder color(int color) {
            this.color = color;
            return this;
        }

        public Builder dividerSize(int size) {
            this.size = size;
            return this;
        }

        public GridItemDecoration build() {
            return new GridItemDecoration(this);
        }

        /** Obfuscated name of {@link #asSpace()}. */
        public Builder a() {
            return asSpace();
        }

        /** Obfuscated name of {@link #color(int)}. */
        public Builder c(int color) {
            return color(color);
        }

        /** Obfuscated name of {@link #dividerSize(int)}. */
        public Builder d(int size) {
            return dividerSize(size);
        }

        /** Obfuscated name of {@link #build()}. */
        public GridItemDecoration b() {
            return build();
        }
    }
}
