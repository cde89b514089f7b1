/*
 * Generic row holder that inflates a layout once, stores itself as the root view's tag and caches
 * child views by id. Adapters pass their convertView to get or create: a null convertView builds a
 * new holder and runs the optional init listener once, and any other view has its holder read back
 * from the tag, so that view must have come from this class.
 */
package com.soltetia.cartoon.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class CommonViewHolder {

    private Context context;

    private View itemView;

    private final SparseArray<View> views;

    private CommonViewHolder(Context context, ViewGroup parent, int layoutResId) {
        views = new SparseArray<View>();
        this.context = context;
        // Inflating with attachToRoot false applies the parent's layout params without adding the
        // view, since the list adds it itself.
        this.itemView = LayoutInflater.from(context).inflate(layoutResId, parent, false);
        this.itemView.setTag(this);
    }

    public static CommonViewHolder create(Context context, View convertView, ViewGroup parent, int layoutResId) {
        CommonViewHolder holder = get(context, convertView, parent, layoutResId, null);
        return holder;
    }

    public static CommonViewHolder get(Context context, View convertView, ViewGroup parent, int layoutResId,
                                       OnViewHolderInitListener adapterInitListener) {
        if (convertView == null) {
            CommonViewHolder holder = new CommonViewHolder(context, parent, layoutResId);
            if (adapterInitListener != null) {
                adapterInitListener.onInit(holder);
            }
            return holder;
        } else {
            return (CommonViewHolder) convertView.getTag();
        }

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
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    /**
     * Runs only when a fresh holder is built, so one-time setup goes here rather than into each
     * bind.
     */
    public interface OnViewHolderInitListener {

        void onInit(CommonViewHolder holder);
    }
}
