/*
 * Inflates or reuses a row view through create, then serves its children through findView, caching
 * each lookup in a SparseArray keyed by view id so repeated binds of a recycled row skip
 * findViewById.
 */
package com.soltetia.cartoon.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Row holder like CommonViewHolder: wraps one row view, tags itself on it for reuse and caches
 * child views by id.
 */
public class ViewHolder {

    private final Context context;

    private final View itemView;

    private final SparseArray<View> views = new SparseArray<View>();

    ViewHolder(Context context, View itemView) {
        this.context = context;
        this.itemView = itemView;
    }

    /**
     * Reuses the holder tagged on convertView, or inflates layoutResId (with parent's layout
     * params, not attached) and tags a new holder on it.
     */
    public static ViewHolder create(Context context, View convertView, ViewGroup parent, int layoutResId) {
        // A convertView whose tag is not a ViewHolder is dropped and a new row inflated.
        if (convertView != null && convertView.getTag() instanceof ViewHolder) {
            return (ViewHolder) convertView.getTag();
        }
        View view = LayoutInflater.from(context).inflate(layoutResId, parent, false);
        ViewHolder holder = new ViewHolder(context, view);
        view.setTag(holder);
        return holder;
    }

    public Context getContext() {
        return context;
    }

    public View getItemView() {
        return itemView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int viewId) {
        View view = views.get(viewId);
        // A missing id stores null, so that id is searched again on every call rather than served
        // from the cache.
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // The cast is unchecked: asking for the wrong view type fails with ClassCastException
        // where the caller assigns the result.
        return (T) view;
    }
}
