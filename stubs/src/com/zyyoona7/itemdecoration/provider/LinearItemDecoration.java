// Stand-in for the RecyclerView ItemDecoration library (com.zyyoona7.itemdecoration), which no registry serves.
package com.zyyoona7.itemdecoration.provider;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** A divider of the given size (drawn in the given colour unless it is just space) after each item. */
public class LinearItemDecoration extends RecyclerView.ItemDecoration {

    private final int mSize;
    private final boolean mAsSpace;
    private final boolean mHideLast;
    private final Paint mPaint = new Paint();

    LinearItemDecoration(Builder builder) {
        mSize = builder.size;
        mAsSpace = builder.asSpace;
        mHideLast = builder.hideLast;
        mPaint.setColor(builder.color);
        mPaint.setStyle(Paint.Style.FILL);
    }

    public void addTo(@NonNull RecyclerView recyclerView) {
        recyclerView.removeItemDecoration(this);
        recyclerView.addItemDecoration(this);
    }

    private static boolean isVertical(RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        return !(lm instanceof LinearLayoutManager)
                || ((LinearLayoutManager) lm).getOrientation() == RecyclerView.VERTICAL;
    }

    private boolean hasDivider(RecyclerView parent, int position) {
        if (position == RecyclerView.NO_POSITION) {
            return false;
        }
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        return !(mHideLast && position == count - 1);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        outRect.set(0, 0, 0, 0);
        if (!hasDivider(parent, parent.getChildAdapterPosition(view))) {
            return;
        }
        if (isVertical(parent)) {
            outRect.bottom = mSize;
        } else {
            outRect.right = mSize;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (mAsSpace || mSize <= 0) {
            return;
        }
        boolean vertical = isVertical(parent);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(parent, parent.getChildAdapterPosition(child))) {
                continue;
            }
            float tx = child.getTranslationX();
            float ty = child.getTranslationY();
            if (vertical) {
                int top = child.getBottom() + (int) ty;
                c.drawRect(child.getLeft() + tx, top, child.getRight() + tx, top + mSize, mPaint);
            } else {
                int left = child.getRight() + (int) tx;
                c.drawRect(left, child.getTop() + ty, left + mSize, child.getBottom() + ty, mPaint);
            }
        }
    }

    public static class Builder {
        int size = 1;
        int color = 0xFFEEEEEE;
        boolean asSpace;
        boolean hideLast;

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

        public Builder hideLastDivider() {
            hideLast = true;
            return this;
        }

        public LinearItemDecoration build() {
            return new LinearItemDecoration(this);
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

        /** Obfuscated name of {@link #hideLastDivider()}. */
        public Builder n() {
            return hideLastDivider();
        }

        /** Obfuscated name of {@link #build()}. */
        public LinearItemDecoration b() {
            return build();
        }
    }
}
