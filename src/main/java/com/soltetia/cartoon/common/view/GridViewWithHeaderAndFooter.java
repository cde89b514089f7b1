/*
 * Wraps the caller's adapter in HeaderFooterAdapter, which lays out one flat position space. Each
 * header takes a full row of cells, then come the caller's items, then invisible cells up to the
 * end of the last item row, then a full row for each footer. Column 0 of a header or footer row
 * holds the view inside a FullWidthLayout, and the other columns hold PlaceholderViews. The
 * wrapper reads the header and footer lists, the caller's adapter and the column count live.
 * Changing any of them notifies the wrapper, so headers and footers may be added before or after
 * setAdapter.
 */
package com.soltetia.cartoon.common.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;

/**
 * A GridView that, like a ListView, takes header and footer views. Each one fills a whole row:
 * the wrapping adapter puts it in the row's first cell, stretched to the grid's width, and fills
 * the rest of the row with empty cells of the same height. Item clicks report the position in the
 * caller's own adapter; taps on headers and footers are not reported.
 */
public class GridViewWithHeaderAndFooter extends GridView {

    /**
     * The order in each list is the order of the rows; these lists drive the counts, the position
     * mapping and getView.
     */
    private final ArrayList<View> headerViews = new ArrayList<>();
    private final ArrayList<View> footerViews = new ArrayList<>();
    /**
     * Both stay null until setAdapter gets a non-null adapter, and setAdapter always sets or
     * clears them together.
     */
    private ListAdapter originalAdapter;
    private HeaderFooterAdapter wrapAdapter;
    /**
     * The last count passed to setNumColumns, kept as a fallback for getNumColumnsCompat while the
     * grid reports no positive count; it starts as AUTO_FIT.
     */
    private int numColumns = AUTO_FIT;

    public GridViewWithHeaderAndFooter(Context context) {
        super(context);
    }

    public GridViewWithHeaderAndFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridViewWithHeaderAndFooter(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setNumColumns(int numColumns) {
        this.numColumns = numColumns;
        super.setNumColumns(numColumns);
        // The wrapper's cell count and every position mapping depend on the column count: with 2
        // headers, 3 columns give 6 header cells and 4 columns give 8.
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The column count in use; before the first layout of an auto-fit grid it is taken as 1.
     */
    public int getNumColumnsCompat() {
        int columns = getNumColumns();
        if (columns > 0) {
            return columns;
        }
        // AUTO_FIT is negative, so an auto-fit grid that has not been measured falls back to 1.
        // Never returning 0 keeps the wrapper's modulo and division valid.
        return numColumns > 0 ? numColumns : 1;
    }

    public void addHeaderView(View v) {
        headerViews.add(v);
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    public void addFooterView(View v) {
        footerViews.add(v);
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The source frame row shown under the sections (a full-width footer).
     */
    public void addFrameView(View v) {
        addFooterView(v);
    }

    /**
     * A frame row attached above the sections (a full-width header).
     */
    public void attachFrameView(View v) {
        addHeaderView(v);
    }

    public boolean removeHeaderView(View v) {
        boolean removed = headerViews.remove(v);
        if (removed && wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
        return removed;
    }

    public boolean removeFooterView(View v) {
        boolean removed = footerViews.remove(v);
        if (removed && wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
        return removed;
    }

    public int getHeaderViewCount() {
        return headerViews.size();
    }

    public int getFooterViewCount() {
        return footerViews.size();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Unregistering keeps a replaced adapter's changes from refreshing this grid.
        if (wrapAdapter != null && originalAdapter != null) {
            originalAdapter.unregisterDataSetObserver(wrapAdapter.observer);
        }
        originalAdapter = adapter;
        // A null adapter clears the wrapper too, so the grid shows no headers or footers without
        // items.
        if (adapter == null) {
            wrapAdapter = null;
            super.setAdapter(null);
            return;
        }
        wrapAdapter = new HeaderFooterAdapter();
        // The observer forwards the caller's onChanged and onInvalidated to the wrapper, so the
        // grid recounts its cells when the items change.
        adapter.registerDataSetObserver(wrapAdapter.observer);
        super.setAdapter(wrapAdapter);
    }

    /**
     * The caller's adapter, not the wrapper.
     */
    @Override
    public ListAdapter getAdapter() {
        // The positions the grid uses internally stay wrapper positions, shifted by the number of
        // header rows times the column count.
        return originalAdapter;
    }

    @Override
    public void setOnItemClickListener(final OnItemClickListener listener) {
        if (listener == null) {
            super.setOnItemClickListener(null);
            return;
        }
        super.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Example: with one header and 3 columns, a tap on position 5 gives item 2.
                // Header, padding and footer cells fall outside the range and are dropped.
                int itemPosition = position - headerViews.size() * getNumColumnsCompat();
                if (originalAdapter != null && itemPosition >= 0 && itemPosition < originalAdapter.getCount()) {
                    listener.onItemClick(parent, view, itemPosition, id);
                }
            }
        });
    }

    /**
     * Holds a header or footer and measures it at the grid's full inner width, although the grid
     * gives it one column.
     */
    private class FullWidthLayout extends FrameLayout {
        FullWidthLayout(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Example: a 1080-pixel grid with 20 pixels of padding on each side measures its rows
            // at exactly 1040. Before the grid is measured, the width is 0 and the given spec is
            // kept.
            int width = GridViewWithHeaderAndFooter.this.getMeasuredWidth()
                    - GridViewWithHeaderAndFooter.this.getPaddingLeft() - GridViewWithHeaderAndFooter.this.getPaddingRight();
            if (width > 0) {
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            // Children are laid out from the grid's left edge, not the cell's.
            int width = GridViewWithHeaderAndFooter.this.getMeasuredWidth()
                    - GridViewWithHeaderAndFooter.this.getPaddingLeft() - GridViewWithHeaderAndFooter.this.getPaddingRight();
            // The offset is how far this cell sits from the grid's left padding edge; shifting the
            // children left by it lines them up with the grid's content area.
            int offset = getLeft() - GridViewWithHeaderAndFooter.this.getPaddingLeft();
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.layout(-offset, 0, -offset + Math.max(width, child.getMeasuredWidth()), child.getMeasuredHeight());
            }
        }
    }

    /**
     * An empty cell as tall as the row's header or footer.
     */
    private static class PlaceholderView extends View {
        private final View rowView;

        PlaceholderView(Context context, View rowView) {
            super(context);
            this.rowView = rowView;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // rowView is whatever parent the header or footer had when this cell was made; with no
            // parent, the cell is 0 tall.
            int height = rowView == null ? 0 : rowView.getMeasuredHeight();
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
        }
    }

    private class HeaderFooterAdapter extends BaseAdapter {

        final DataSetObserver observer = new DataSetObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onInvalidated() {
                notifyDataSetInvalidated();
            }
        };

        private int itemCount() {
            return originalAdapter == null ? 0 : originalAdapter.getCount();
        }

        /**
         * Items, padded with empty cells up to the end of their last row.
         */
        private int paddedItemCount() {
            int columns = getNumColumnsCompat();
            int count = itemCount();
            int rest = count % columns;
            // Example: 7 items in 3 columns leave a rest of 1, so 2 empty cells pad the count to
            // 9.
            return rest == 0 ? count : count + columns - rest;
        }

        @Override
        public int getCount() {
            int columns = getNumColumnsCompat();
            // Example: 1 header, 1 footer, 3 columns and 7 items give 6 + 9 = 15 cells: 0 to 2 are
            // the header, 3 to 9 the items, 10 and 11 empty, and 12 to 14 the footer.
            return (headerViews.size() + footerViews.size()) * columns + paddedItemCount();
        }

        @Override
        public Object getItem(int position) {
            int item = position - headerViews.size() * getNumColumnsCompat();
            if (item >= 0 && item < itemCount()) {
                return originalAdapter.getItem(item);
            }
            // Header, footer and padding cells have no item, so they give null here and -1 from
            // getItemId.
            return null;
        }

        @Override
        public long getItemId(int position) {
            int item = position - headerViews.size() * getNumColumnsCompat();
            if (item >= 0 && item < itemCount()) {
                return originalAdapter.getItemId(item);
            }
            return -1;
        }

        @Override
        public boolean hasStableIds() {
            return originalAdapter != null && originalAdapter.hasStableIds();
        }

        @Override
        public boolean areAllItemsEnabled() {
            // False makes the grid ask isEnabled for each position, which turns off clicks and
            // selection for every non-item cell.
            return false;
        }

        @Override
        public boolean isEnabled(int position) {
            int item = position - headerViews.size() * getNumColumnsCompat();
            return item >= 0 && item < itemCount() && originalAdapter.isEnabled(item);
        }

        @Override
        public int getViewTypeCount() {
            // Inner types keep their numbers, and the extra last number marks empty cells: an
            // adapter with 2 types gives 3 here, with type 2 for padding.
            int inner = originalAdapter == null ? 1 : Math.max(1, originalAdapter.getViewTypeCount());
            // Headers and footers are never recycled; empty cells share one extra type.
            return inner + 1;
        }

        @Override
        public int getItemViewType(int position) {
            int columns = getNumColumnsCompat();
            int headerCells = headerViews.size() * columns;
            int item = position - headerCells;
            if (item >= 0 && item < itemCount()) {
                return originalAdapter.getItemViewType(item);
            }
            if (item >= itemCount() && item < paddedItemCount()) {
                return getViewTypeCount() - 1;
            }
            // IGNORE_ITEM_VIEW_TYPE keeps header and footer cells out of recycling, so getView
            // never gets a convertView for them.
            return IGNORE_ITEM_VIEW_TYPE;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int columns = getNumColumnsCompat();
            int headerCells = headerViews.size() * columns;
            if (position < headerCells) {
                // position / columns picks the header row and position % columns the cell within
                // it; with 3 columns, position 4 is column 1 of the second header.
                return rowView(headerViews.get(position / columns), position % columns, parent);
            }
            int item = position - headerCells;
            if (item < itemCount()) {
                return originalAdapter.getView(item, convertView, parent);
            }
            if (item < paddedItemCount()) {
                // A recycled view here is always an empty cell, since only padding cells use this
                // type; INVISIBLE keeps its space without drawing anything.
                View empty = convertView != null ? convertView : new View(parent.getContext());
                empty.setVisibility(INVISIBLE);
                return empty;
            }
            // Footer cells count from the end of the padded items, so footer rows always start on
            // a row boundary.
            int footerCell = item - paddedItemCount();
            return rowView(footerViews.get(footerCell / columns), footerCell % columns, parent);
        }

        private View rowView(View view, int column, ViewGroup parent) {
            if (column != 0) {
                PlaceholderView placeholder = new PlaceholderView(parent.getContext(), (View) view.getParent());
                placeholder.setVisibility(INVISIBLE);
                return placeholder;
            }
            ViewGroup oldParent = (ViewGroup) view.getParent();
            // A header or footer that is already inside a FullWidthLayout reuses that holder, so
            // it is not wrapped again on every getView.
            if (oldParent instanceof FullWidthLayout) {
                return oldParent;
            }
            if (oldParent != null) {
                // A view can have only one parent, so it must leave any other parent before it
                // goes into the new holder.
                oldParent.removeView(view);
            }
            FullWidthLayout container = new FullWidthLayout(parent.getContext());
            container.addView(view);
            return container;
        }
    }
}
