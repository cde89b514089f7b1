/*
 * Shows reward props as a single-select grid of items, each with an image, name, price and a
 * currency icon. setData replaces the adapter's own copy of the list, and mSelectPosition records
 * which row is highlighted. Both setSelectPosition and a tap change that value and rebind every
 * row through notifyDataSetChanged. A tap also hands that row's prop to the registered listener,
 * if there is one.
 */
package com.soltetia.cartoon.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.reward.RewardSettingsPropsDtos;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.module.txtread.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class RewardPropAdapter extends RecyclerView.Adapter<RewardPropAdapter.ViewHolder> {
    private List<RewardSettingsPropsDtos> mPropsDtos = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    /**
     * Starts at 0, so the first prop is highlighted before any tap or setSelectPosition call.
     */
    private int mSelectPosition = 0;
    /**
     * No row index equals -1, so passing this to setSelectPosition leaves every item
     * unhighlighted.
     */
    public static final int UN_SELECT = -1;

    @Override
    public int getItemCount() {
        return mPropsDtos.size();
    }

    public void setData(List<RewardSettingsPropsDtos> propsDtos){
        // A null list is ignored and the current items stay; a non-null list, even an empty one,
        // replaces them.
        if (propsDtos != null) {
            mPropsDtos.clear();
            mPropsDtos.addAll(propsDtos);
            notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setSelectPosition(int selectPosition) {
        mSelectPosition = selectPosition;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(mPropsDtos.get(position), position, mSelectPosition);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rebinding all rows is what clears the highlight on the previously selected item
                // before the listener hears of the new one.
                mSelectPosition = position;
                notifyDataSetChanged();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(mPropsDtos.get(position));
                }
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reward_prop, null);
        // 比平分4份稍微小一点，留下左右间隔
        int width = (ManhuarenApplication.getWidth() - ScreenUtils.dpToPx(79))/4;
        view.setLayoutParams(new ConstraintLayout.LayoutParams(width, ConstraintLayout.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private SimpleDraweeView iv;
        private RelativeLayout rlIv;
        private TextView tvPropName;
        private TextView tvPropAmount;

        public ViewHolder(View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.iv_image);
            rlIv = itemView.findViewById(R.id.rl_image);
            tvPropName = itemView.findViewById(R.id.tv_prop_name);
            tvPropAmount = itemView.findViewById(R.id.tv_prop_amount);
        }

        private void bind(RewardSettingsPropsDtos props, int position, int selectPosition) {

            iv.setImageURI(props.getPropsUrl());

            tvPropName.setText(StringUtils.toNonNullString(props.getPropsName()));
            tvPropAmount.setText(StringUtils.toNonNullString(props.getRewardPrice()));
            /** 根据 rewardType 设置金额类型图标 */
            Drawable propType = itemView.getResources().getDrawable(props.getRewardType() == 1 ? R.mipmap.bg_reward_zb : R.mipmap.bg_reward_jb);
            // setCompoundDrawables draws using the drawable's existing bounds, so they are set to
            // its minimum size first or the icon would not appear.
            propType.setBounds(0, 0, propType.getMinimumWidth(), propType.getMinimumHeight());
            tvPropAmount.setCompoundDrawables(propType, null, null, null);

            // Both branches set a value, so a recycled view never keeps the previous row's
            // selected styling.
            rlIv.setBackgroundResource(selectPosition == position ? R.mipmap.bg_reward_dj_ok : R.mipmap.bg_reward_dj_d);
            tvPropName.setTextColor(itemView.getContext().getResources().getColor(selectPosition == position ? R.color.YellowTextColor : R.color.TitleColor));
        }
    }

    public interface OnItemClickListener {
        void onItemClick(RewardSettingsPropsDtos props);
    }
}
