/*
 * RecyclerView adapter for the make-up sign-in grid, showing at most six days. Tapping a day that
 * is not yet signed toggles a selected flag stored on the day bean itself, redraws the grid and
 * notifies the item listener. getSelectedDates and getSignedDates rebuild their lists from those
 * bean flags on every call, so the beans are the only selection state. The caller supplies data
 * through notifyData.
 */
package com.soltetia.cartoon.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.bean.sign.PatchSignInfoBean;
import com.soltetia.cartoon.common.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class PatchSignAdapter extends RecyclerView.Adapter<PatchSignAdapter.PatchSignViewHolder> {

    /**
     * Holds either the caller's list or a view of its first six entries, so the beans toggled here
     * are the caller's own objects.
     */
    private List<PatchSignInfoBean.SignDaysBean> mList;

    /**
     * Reused on every call, so a list returned earlier is cleared and refilled by the next call.
     */
    private List<String> mSelectedDates = new ArrayList<>();

    private List<String> mSignedDates = new ArrayList<>();

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * 获取所有需要提交签到的挑选的日期
     * @return List<String>
     */
    public List<String> getSelectedDates() {
        mSelectedDates.clear();
        if (mList == null) return mSelectedDates;
        for (PatchSignInfoBean.SignDaysBean bean : mList) {
            // Only unsigned days count: a day that is signed but still flagged selected is left
            // out.
            if (!bean.isIsSign() && bean.isSelected()) mSelectedDates.add(bean.getDayNumber());
        }
        return mSelectedDates;
    }

    /**
     * 获取所有已经签到或者补签的日期
     * @return List<String>
     */
    public List<String> getSignedDates() {
        mSignedDates.clear();
        if (mList == null) return mSignedDates;
        for (PatchSignInfoBean.SignDaysBean bean : mList) {
            if (bean.isIsSign()) mSignedDates.add(bean.getDayNumber());
        }
        return mSignedDates;
    }

    public void notifyData(List<PatchSignInfoBean.SignDaysBean> list) {
        // A list of 10 days becomes subList(0, 6), a view backed by the caller's list; a list of
        // six or fewer is kept as is, and null stays null, giving a count of 0.
        mList = list != null && list.size() > 6 ? list.subList(0, 6) : list;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(PatchSignInfoBean.SignDaysBean bean, int position);
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull PatchSignViewHolder holder, int position) {
        // mList cannot be null here, because getItemCount returns 0 when it is.
        holder.bind(mList.get(position), position);
    }

    @NonNull
    @Override
    public PatchSignViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PatchSignViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_patch_sign, parent, false));
    }

    class PatchSignViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rootLayout;
        TextView dateView;
        TextView statusView;
        ImageView signedIcon;
        ImageView selectedIcon;

        /**
         * Updated on each bind so the click handler, set once in the constructor, acts on
         * whichever day the recycled holder shows now.
         */
        PatchSignInfoBean.SignDaysBean boundBean;

        int position;

        public PatchSignViewHolder(View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.rl_patch_sign);
            dateView = itemView.findViewById(R.id.tv_data);
            statusView = itemView.findViewById(R.id.tv_sign_status);
            signedIcon = itemView.findViewById(R.id.iv_signed);
            selectedIcon = itemView.findViewById(R.id.iv_selected);
            rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Signed days, unbound holders and a missing listener all ignore the tap, and
                    // in each of these cases the selection is not toggled either.
                    if (boundBean != null && !boundBean.isIsSign() && mOnItemClickListener != null) {
                        boundBean.setSelected(!boundBean.isSelected());
                        // A full refresh rebinds every row so the toggled day gets its new
                        // background and tick.
                        notifyDataSetChanged();
                        mOnItemClickListener.onItemClick(boundBean, position);
                    }
                }
            });
        }

        public void bind(PatchSignInfoBean.SignDaysBean bean, int position) {
            this.boundBean = bean;
            this.position = position;
            if (bean != null) {
                dateView.setText(StringUtils.toNonNullString(bean.getDayText()));
                if (bean.isIsSign()) {
                    statusView.setVisibility(View.GONE);
                    signedIcon.setVisibility(View.VISIBLE);
                } else {
                    statusView.setVisibility(View.VISIBLE);
                    signedIcon.setVisibility(View.GONE);
                }

                // The selected background and tick appear only on unsigned days; a signed day
                // always uses the plain background.
                if (!bean.isIsSign() && bean.isSelected()) {
                    rootLayout.setBackgroundResource(R.drawable.bg_patch_signed);
                    selectedIcon.setVisibility(View.VISIBLE);
                } else {
                    rootLayout.setBackgroundResource(R.drawable.bg_patch_sign);
                    selectedIcon.setVisibility(View.GONE);
                }
            }
        }
    }
}
