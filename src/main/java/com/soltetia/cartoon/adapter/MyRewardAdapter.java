/*
 * Shows the user's reward records in a RecyclerView, one row per MyRewardBean.Reward. Callers
 * append pages with addData or empty the list with clear; both refresh the whole list.
 */
package com.soltetia.cartoon.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.bean.reward.MyRewardBean;
import com.soltetia.cartoon.common.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class MyRewardAdapter extends RecyclerView.Adapter<MyRewardAdapter.RewardViewHolder> {

    private List<MyRewardBean.Reward> resultList = new ArrayList<>();

    /**
     * Appends to the existing rows, so paging keeps earlier results; a null batch is ignored and
     * no refresh happens.
     */
    public void addData(List<MyRewardBean.Reward> data) {
        if (data != null) {
            resultList.addAll(data);
            notifyDataSetChanged();
        }
    }

    /**
     * 清空列表数据
     */
    public void clear() {
        resultList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (this.resultList == null) return 0;
        return resultList.size();
    }

    @NonNull
    @Override
    public RewardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_reward, parent, false);
        return new RewardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RewardViewHolder holder, int position) {
        holder.bindReward(resultList.get(position));
    }

    /**
     * Looks up the row's views once at creation, so binding only sets text and images.
     */
    class RewardViewHolder extends RecyclerView.ViewHolder {

        private SimpleDraweeView cover;
        private TextView name;
        private TextView label;
        private TextView date;
        private TextView amount;
        private TextView type;

        public RewardViewHolder(View itemView) {
            super(itemView);
            cover = (SimpleDraweeView) itemView.findViewById(R.id.iv_manga_cover);
            name = (TextView) itemView.findViewById(R.id.tv_manga_name);
            label = (TextView) itemView.findViewById(R.id.tv_manga_label);
            date = (TextView) itemView.findViewById(R.id.tv_datetime);
            amount = (TextView) itemView.findViewById(R.id.tv_amount);
            type = (TextView) itemView.findViewById(R.id.tv_type);
        }

        public void bindReward(MyRewardBean.Reward reward) {
            // Null text fields become non-null strings before display; the cover URL is passed as
            // is.
            cover.setImageURI(reward.getMangaPicimageUrl());
            name.setText(StringUtils.toNonNullString(reward.getMangaName()));
            label.setText(StringUtils.toNonNullString(reward.getMangaTags()));
            date.setText(StringUtils.toNonNullString(reward.getPayTime()));
            // Pay type "0" shows the paid coin amount with the 次元币 label. Any other value,
            // including null, shows the gift coin amount with the 赠币 label.
            if ("0".equals(reward.getPayType())) {//次元币
                amount.setText(StringUtils.toNonNullString(reward.getMangaCoinAmount()));
                type.setText(StringUtils.toNonNullString("次元币"));
            } else {//赠币
                amount.setText(StringUtils.toNonNullString(reward.getGiftCoinAmount()));
                type.setText(StringUtils.toNonNullString("赠币"));
            }

        }
    }
}
