/*
 * RecyclerView adapter that shows font choices as rows, each with a name and an optional bottom
 * divider, and reports the tapped entry to one listener. It keeps its own list: setList copies the
 * given items into it rather than holding the caller's list, and clear empties it. Both of those
 * redraw every row. Each holder remembers the entity it last bound, so a tap reports that entity.
 */
package com.soltetia.cartoon.adapter.txt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.entity.txt.SelectFontEntity;

import java.util.ArrayList;
import java.util.List;

public class SelectFontAdapter extends RecyclerView.Adapter<SelectFontAdapter.SelectFontViewHolder> {

    private List<SelectFontEntity> mList;
    private Context context;

    public SelectFontAdapter(Context context) {
        mList = new ArrayList<>();
        this.context = context;
    }

    public void clear(){
        mList.clear();
        notifyDataSetChanged();
    }

    public int getCount() {
        return mList.size();
    }

    /**
     * Returns the internal list itself, so changes made through it skip notifyDataSetChanged and
     * need a manual refresh.
     */
    public List<SelectFontEntity> getList() {
        return mList;
    }

    /**
     * A null list is ignored and keeps the current rows, while an empty list clears them.
     */
    public void setList(List<SelectFontEntity> list) {
        if (list == null) {
            return;
        }
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SelectFontViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.txtview_system_font_item, parent, false);
        return new SelectFontViewHolder(itemView);
    }

    public void onBindViewHolder(@NonNull SelectFontViewHolder holder, int position) {
        holder.bind(mList.get(position));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class SelectFontViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView nameView;
        private View bottomLine;
        private SelectFontEntity currentEntity;

        public SelectFontViewHolder(@NonNull View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            nameView = itemView.findViewById(R.id.tv_font_name);
            bottomLine = itemView.findViewById(R.id.view_bottom_line);
        }

        public void bind(SelectFontEntity items) {
            currentEntity = items;
            nameView.setText(StringUtils.toNonNullString(items.getName()));
            // Visibility is set in both branches so a recycled holder does not keep the divider
            // state of the row it showed before.
            if (items.isShowBottomLine()) {
                bottomLine.setVisibility(View.VISIBLE);
            } else {
                bottomLine.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View v) {
            // With no listener set, taps do nothing.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(currentEntity);
            }
        }
    }


    public interface OnItemClickListener {
        void onItemClick(SelectFontEntity selectFontEntity);
    }

    /**
     * This is a public field, so it can be set directly as well as through the setter. It is read
     * on every tap, so replacing it also takes effect for rows already on screen.
     */
    public OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }


}
