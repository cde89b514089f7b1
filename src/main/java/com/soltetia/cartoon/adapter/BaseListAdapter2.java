package com.soltetia.cartoon.adapter;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * List adapter whose rows come from one layout. Subclasses give the layout and bind each row
 * through one of the hooks below (they differ only in name and holder type); the rest stay empty.
 */
public abstract class BaseListAdapter2<T> extends BaseListAdapter<T> {

    private final Map<View, ViewHolder> viewHolders = new WeakHashMap<>();

    /**
     * Row layout; defaults to getLayoutResId().
     */
    protected int getLayoutId() {
        return getLayoutResId();
    }

    protected int getLayoutResId() {
        return getItemLayout();
    }

    protected int getItemLayout() {
        return 0;
    }

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        CommonViewHolder holder = CommonViewHolder.create(parent.getContext(), convertView, parent, getLayoutId());
        View itemView = holder.getItemView();
        ViewHolder viewHolder = viewHolders.get(itemView);
        if (viewHolder == null) {
            viewHolder = new ViewHolder(parent.getContext(), itemView);
            viewHolders.put(itemView, viewHolder);
        }
        T item = getItem(position);
        bindItem(holder, item, position);
        bindView(holder, item, position);
        bindViewHolder(holder, item, position);
        convert(holder, item, position);
        bindItem(viewHolder, item, position);
        bindView(viewHolder, item, position);
        bindViewHolder(viewHolder, item, position);
        bindData(viewHolder, item, position);
        bindCommentItem(viewHolder, item, position);
        return itemView;
    }

    /**
     * Shows list (an empty list for null), rebuilding per-row state first through
     * initSelectedStates.
     */
    public void setData(List<T> list) {
        this.items = list == null ? new ArrayList<T>() : list;
        onDataChanged();
        initSelectedStates();
        notifyDataSetChanged();
    }

    /**
     * The live list of rows.
     */
    public List<T> getData() {
        return items;
    }

    /**
     * Removes the row at position; positions outside the list are ignored.
     */
    public void removeItem(int position) {
        if (position < 0) {
            return;
        }
        removeAt(position);
    }

    /**
     * Hook for adapters that keep a state per row; runs after setData.
     */
    public void initSelectedStates() {
    }

    /**
     * Runs when the last row is bound, with the count reachable through getCount(); by default it
     * asks the load-more listener for more.
     */
    protected void onCountChanged() {
        super.notifyEndReached();
    }

    @Override
    protected void notifyEndReached() {
        onCountChanged();
    }

    protected void bindItem(CommonViewHolder viewHolder, T item, int position) {
    }

    protected void bindView(CommonViewHolder viewHolder, T item, int position) {
    }

    protected void bindViewHolder(CommonViewHolder viewHolder, T item, int position) {
    }

    protected void convert(CommonViewHolder viewHolder, T item, int position) {
    }

    protected void bindItem(ViewHolder viewHolder, T item, int position) {
    }

    protected void bindView(ViewHolder viewHolder, T item, int position) {
    }

    protected void bindViewHolder(ViewHolder viewHolder, T item, int position) {
    }

    protected void bindData(ViewHolder viewHolder, T item, int position) {
    }

    protected void bindCommentItem(ViewHolder viewHolder, T item, int position) {
    }
}
