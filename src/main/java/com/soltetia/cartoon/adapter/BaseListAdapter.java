/*
 * Base for list adapters that keep their rows in items and leave row building to getItemView. Each
 * mutator updates items, calls the onDataChanged hook and then notifyDataSetChanged. The Silently
 * variants skip the notify and leave it to the caller. getView also tells optional listeners when
 * the first or last row is being built, passing the current count.
 */
package com.soltetia.cartoon.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {
    protected List<T> items = new ArrayList<>();

    /**
     * Stored for callers through isHasMore and setHasMore; this class itself does not consult it.
     */
    private boolean hasMore = true;

    protected LoadMoreListener loadMoreListener;
    protected RefreshListener  refreshListener;

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void addAll(List<T> data) {
        if (data == null) return;
        this.items.addAll(data);
        onDataChanged();
        notifyDataSetChanged();
    }

    public void appendItemsSilently(List<T> data) {
        if (data == null) {
            return;
        }
        this.items.addAll(data);
        onDataChanged();
    }

    public void prependAll(List<T> data) {
        if (data == null) return;
        this.items.addAll(0, data);
        onDataChanged();
        notifyDataSetChanged();
    }

    public void clearAll() {
        items.clear();
        onDataChanged();
        notifyDataSetChanged();
    }

    public void clearSilently() {
        items.clear();
        onDataChanged();
    }

    /**
     * Empty hook that subclasses override to recompute derived state; it always runs before any
     * notifyDataSetChanged.
     */
    public void onDataChanged() {}

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        // Out-of-range positions, including negative ones, return null instead of throwing.
        if (position < 0 || position > items.size() - 1) return null;
        return items.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        //调用回调
        if (position == getCount() - 1) {
            notifyEndReached();
        }
        if (position == 0) {
            notifyTopReached();
        }

        return getItemView(position, convertView, parent);
    }

    public List<T> getItems2() {
        return items;
    }

    protected abstract View getItemView(int position, View convertView, ViewGroup parent);

    public boolean isHasMore() {
        return hasMore;
    }

    protected void notifyEndReached() {
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(getCount());
        }
    }

    protected void notifyTopReached() {
        if (refreshListener != null) {
            refreshListener.onRefresh(getCount());
        }
    }

    public void removeAt(int position) {
        if (items == null || items.size() == 0) return;
        // A position at or past the end is ignored; for example, with 3 items removeAt(3) changes
        // nothing.
        if (items.size() <= position) return;
        items.remove(position);
        onDataChanged();
        notifyDataSetChanged();
    }

    public void removeItem(T item) {
        if (items == null || items.size() == 0) return;
        // List.remove removes only the first element equal to item.
        items.remove(item);
        onDataChanged();
        notifyDataSetChanged();
    }

    public void replaceAll(List<T> data) {
        if (data == null) return;
        // The caller's list is kept as is, not copied, so later changes made through this adapter
        // also change that list.
        this.items = data;
        onDataChanged();
        notifyDataSetChanged();
    }

    public void replaceSilently(List<T> data) {
        if (data == null) {
            return;
        }
        this.items = data;
        onDataChanged();
    }

    public void setHasMore(boolean hasmore) {
        hasMore = hasmore;
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public void setRefreshListener(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public interface LoadMoreListener {
        void onLoadMore(int total);
    }

    public interface RefreshListener {
        void onRefresh(int total);
    }
}
