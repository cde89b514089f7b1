/*
 * Base RecyclerView adapter that keeps items of type T in one list, lets callers append to it and
 * read it, and reports when the last item is bound so more data can be loaded. The bottom check
 * runs only in this class's onBindViewHolder, so a subclass that overrides it must call super to
 * keep that check.
 */
package com.soltetia.cartoon.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 *
 *
 * @describe 万能Adp
 */
public abstract class BaseRecyclerViewAdp<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected List<T> mList = new ArrayList<>();

    /**
     * A null input is ignored; otherwise the items are appended and the whole list is redrawn.
     */
    public void appendToList(List<T> list) {
        if (list == null) {
            return;
        }
        mList.addAll(list);
        this.notifyDataSetChanged();
    }

    public void appendToListWithoutNotify(List<T> list){
        if (list == null) {
            return;
        }
        mList.addAll(list);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // With 20 items, binding position 19 calls onBottom(20), so the listener gets the item
        // count. An empty list binds nothing, so the check never fires.
        if (position == getItemCount() - 1) {  //item在最底部
            onReachBottom();
        }
    }

    protected void onReachBottom() {
        if (mOnBottomListener != null) {
            mOnBottomListener.onBottom(getItemCount());
        }
    }

    protected OnBottomListener mOnBottomListener;

    public void setOnBottomListener(OnBottomListener listener) {
        mOnBottomListener = listener;
    }

    public interface OnBottomListener {
        //最后一位
        void onBottom(int position);
    }


    public List<T> getList() {
        return mList;
    }

}
