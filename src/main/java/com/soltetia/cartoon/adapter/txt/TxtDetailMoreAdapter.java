/*
 * RecyclerView adapter that lists an author's other books. Each row is bound by
 * TxtDetailMoreViewHolder with the stored context, the position and that position's book.
 */
package com.soltetia.cartoon.adapter.txt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.bean.txt.TxtAuthorBooks;
import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.common.utils.StringUtils;

import java.util.ArrayList;

public class TxtDetailMoreAdapter extends RecyclerView.Adapter<TxtDetailMoreViewHolder> {
    private ArrayList<TxtAuthorBooks> mAuthorBooks;
    private Context mContext;

    public TxtDetailMoreAdapter(Context context) {
        mContext = context;
        mAuthorBooks = new ArrayList<>();
    }

    /**
     * Although named append, this replaces the list with the caller's own ArrayList rather than
     * adding to it. Null input keeps the old list.
     */
    public void append(ArrayList<TxtAuthorBooks> data) {
        if (data == null) {
            return;
        }
        mAuthorBooks = data;
        notifyDataSetChanged();
    }

    /**
     * Empties the list in place without notifying, so rows stay on screen until the next refresh.
     * Because append keeps the caller's list, this also empties that list.
     */
    public void clear() {
        if (StringUtils.isListEmpty(mAuthorBooks)) {
            return;
        }
        mAuthorBooks.clear();
    }

    @Override
    public int getItemCount() {
        return StringUtils.isListEmpty(mAuthorBooks) ? 0 : mAuthorBooks.size();
    }


    public ArrayList<TxtAuthorBooks> getList() {
        return mAuthorBooks;
    }

    @Override
    public TxtDetailMoreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TxtDetailMoreViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_txtdetail_more, parent, false));
    }

    /**
     * Returning the position makes every row its own view type, so holders are never shared
     * between positions.
     */
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(TxtDetailMoreViewHolder holder, int position) {
        AppLogger.error("onBindViewHolder position " + position);
        holder.bingView(mContext, position, mAuthorBooks.get(position));
    }
}
