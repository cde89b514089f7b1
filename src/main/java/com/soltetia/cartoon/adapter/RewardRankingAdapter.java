/*
 * Lists reward ranking entries, each showing an avatar, nickname and reward amount, styled by
 * rank. refreshData copies incoming entries into the adapter's own list. bind picks the row style
 * from the position alone: the first three rows get a colored background, a colored avatar border
 * and a wider left margin with the rank number hidden, while later rows get a plain style and a
 * zero-padded rank number. The pixel sizes are converted from dp once in the constructor and
 * reused for every bind.
 */
package com.soltetia.cartoon.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.bean.reward.RankingInfo;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.module.txtread.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class RewardRankingAdapter extends RecyclerView.Adapter<RewardRankingAdapter.RankingViewHolder> {
    private List<RankingInfo> mList = new ArrayList<>();
    private int margin1;
    private int margin2;
    private int bolderWidth;
    /**
     * margin1 (44dp) is the avatar's left margin for the top three rows and margin2 (10dp) is the
     * margin for the rest. bolderWidth (2dp) is the avatar border width for the top three.
     */
    public RewardRankingAdapter(){
        super();
        margin1 = ScreenUtils.dpToPx(44);
        margin2 = ScreenUtils.dpToPx(10);
        bolderWidth = ScreenUtils.dpToPx(2);
    }

    /**
     * @return item row的数量
     */
    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * 刷新数据
     */
    public void refreshData(List<RankingInfo> list) {
        // A null list leaves the current ranking unchanged; an empty list clears it.
        if (list != null) {
            mList.clear();
            mList.addAll(list);
            notifyDataSetChanged();
        }

    }

    @Override
    public void onBindViewHolder(@NonNull final RankingViewHolder viewHolder, final int position) {
        viewHolder.bind(mList.get(position), position);
    }

    @NonNull
    @Override
    public RankingViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_reward_ranking, viewGroup, false);
        return new RankingViewHolder(view);
    }

    class RankingViewHolder extends RecyclerView.ViewHolder {

        // init the item view's
        private SimpleDraweeView avatar;            // 用户头像
        private TextView rankText;                  // 通用榜文字
        private TextView nameText;                  // 用户名称
        private TextView amountText;                // 金额

        public RankingViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.sdv_user_icon);
            rankText = itemView.findViewById(R.id.tv_rank_num);
            nameText = itemView.findViewById(R.id.tv_user_name);
            amountText = itemView.findViewById(R.id.tv_amount);
        }

        public void bind(RankingInfo rankingInfo, int position) {
            avatar.setImageURI(rankingInfo.getHeaderImgUrl());
            nameText.setText(StringUtils.toNonNullString(rankingInfo.getNickname()));
            amountText.setText(StringUtils.toNonNullString(rankingInfo.getMangaCoinAmount()) + "打赏值");

            // The cast requires the avatar's parent in item_reward_ranking to be a LinearLayout;
            // the margin changes below are made on this object and applied at the end.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) avatar.getLayoutParams();
            RoundingParams roundingParams = avatar.getHierarchy().getRoundingParams();
            //前3行显示一个圈在头像外围，给与特殊的样式
            if (position == 0) {
                itemView.setBackgroundResource(R.mipmap.bg_rank1_yellow);
                roundingParams.setBorder(itemView.getContext().getResources().getColor(R.color.color_f7bb05), bolderWidth);
                rankText.setVisibility(View.GONE);
                lp.leftMargin = margin1;
            } else if (position == 1) {
                itemView.setBackgroundResource(R.mipmap.bg_rank2_red);
                roundingParams.setBorder(itemView.getContext().getResources().getColor(R.color.color_ff9692), bolderWidth);
                rankText.setVisibility(View.GONE);
                lp.leftMargin = margin1;
            } else if (position == 2) {
                itemView.setBackgroundResource(R.mipmap.bg_rank3_blue);
                roundingParams.setBorder(itemView.getContext().getResources().getColor(R.color.color_88a7ff), bolderWidth);
                rankText.setVisibility(View.GONE);
                lp.leftMargin = margin1;
            } else {
                // Rows are recycled, so a view that once showed a top-three row must have its
                // background and border cleared here or it would keep that styling.
                itemView.setBackgroundResource(0);
                roundingParams.setBorderWidth(0);
                lp.leftMargin = margin2;
                rankText.setVisibility(View.VISIBLE);
                String nameString;
                // Ranks are 1-based and padded to two digits: position 3 shows "04", position 8
                // shows "09", and position 9 shows "10" without padding.
                if (position < 9) {
                    nameString = "0" + (position + 1);
                } else {
                    nameString = "" + (position + 1);
                }
                rankText.setText(nameString);
            }
            // The edited rounding params and layout params are written back so the border and
            // margin changes take effect on the avatar.
            avatar.getHierarchy().setRoundingParams(roundingParams);
            avatar.setLayoutParams(lp);
        }
    }
}
