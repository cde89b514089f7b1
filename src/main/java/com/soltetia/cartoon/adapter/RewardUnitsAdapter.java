/*
 * Shows a list of gift quantities as "送N个" labels and highlights the one whose value equals the
 * chosen default. The units array is supplied through setUnits and must be set before the list is
 * measured, since getItemCount reads its length. Taps report the tapped index to the registered
 * listener.
 */
package com.soltetia.cartoon.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soltetia.cartoon.R;

public class RewardUnitsAdapter extends RecyclerView.Adapter<RewardUnitsAdapter.ViewHolder> {
    private Object[] units;
    private OnUnitsClickListener onUnitsClickListener;
    private int mposition=-1;
    /**
     * Holds a unit value, not an index: onBindViewHolder highlights the row whose unit equals it.
     */
    private int value;//设置默认选项

    @Override
    public int getItemCount() {
        return units.length;
    }

    public Object[] getUnits() {
        return units;
    }

    public void setOnUnitsClickListener(OnUnitsClickListener onUnitsClickListener) {
        this.onUnitsClickListener = onUnitsClickListener;
    }

    /**
     * The argument is compared with unit values when rows are rebound, so passing 10 highlights
     * the "送10个" row.
     */
    public void setSelectPosition(int position) {
        value=position;
        notifyDataSetChanged();
    }

    public void setUnits(Object[] units) {
        this.units = units;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.mListNameText.setText("送" + units[position] + "个");

        // The cast unboxes the element, so units must hold Integer values; any other type throws
        // ClassCastException.
        if((int)units[position]==value){
            holder.mListNameText.setTextColor(Color.parseColor("#FF7224"));
        }else{
            holder.mListNameText.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.TitleColor));
        }

    }

    @Override
    public RewardUnitsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reward_units_layout, parent, false);
        final ViewHolder viewHolder = new ViewHolder(view);

        viewHolder.mListNameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter position is read at tap time because this listener is attached once
                // per holder, and the holder may be rebound to other rows.
                mposition = viewHolder.getAdapterPosition();
                viewHolder.mListNameText.setTextColor(Color.parseColor("#FF7224"));
                notifyDataSetChanged();
                if (onUnitsClickListener != null) {
                    onUnitsClickListener.onUnitsClick(mposition);
                }
            }
        });

        return viewHolder;
    }

    public interface OnUnitsClickListener {
        void onUnitsClick(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mListNameText;
        public ViewHolder(View itemView) {
            super(itemView);
            mListNameText = (TextView) itemView.findViewById(R.id.tv_units_name);
        }
    }
}
