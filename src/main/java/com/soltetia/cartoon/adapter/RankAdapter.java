/*
 * Renders ranking rows of three kinds: normal manga rank rows, ad rows and reward rows. The kind
 * comes from getItemViewType, which reads each entity's type and treats a null item as normal.
 * getItemView inflates a layout and a holder for that kind when no view is recycled, and otherwise
 * takes the holder from the recycled view's tag; it then binds the item through the matching
 * holder. rankType is fixed in the constructor and selects the metric icon, whether the hot value
 * is shown and the ad block title. When an ad row reports a failure, its item is removed from the
 * backing list and the list is refreshed.
 */
package com.soltetia.cartoon.adapter;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.reward.MangaRewardBean;
import com.soltetia.cartoon.bean.reward.RankingInfo;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.view.adview.RankAdDescriptor2;
import com.soltetia.cartoon.common.view.adview.RankAdView;
import com.soltetia.cartoon.config.NightModeUtils;
import com.soltetia.cartoon.entity.GetRankEntity;

import java.util.List;

/**
 * Holder objects are stored as view tags, so each recycled view must be reused only for the same
 * item type. Android's ListView guarantees this through getItemViewType and getViewTypeCount.
 */
public class RankAdapter extends BaseListAdapter<GetRankEntity> {

    /**
     * 普通item
     */
    public static final int ITEM_NORMAL = 0;
    /**
     * 广告item
     */
    public static final int ITEM_AD = 1;

    /**
     * 打赏item
     */
    public static final int ITEM_REWARD = 2;

    /**
     * 排行榜类型
     */
    private final int rankType;

    /**
     * Value tests below cover -1 and 0 through 4.
     */
    public RankAdapter(int mtp) {
        rankType = mtp;
    }

    @Override
    @SuppressLint("InflateParams")
    protected View getItemView(final int position, View convertView, ViewGroup parent) {
        // Computed once because both the create-or-reuse step and the binding step branch on it.
        int itemViewType = getItemViewType(position);

        RankViewHolder rankViewHolder = null;
        AdViewHolder adViewHolder = null;
        /** 打赏*/
        RewardViewHolder rewardViewHolder = null;

        // A new view gets its holder attached as its tag. The else branch recovers that holder
        // instead of repeating findViewById.
        if (convertView == null) {
            switch (itemViewType) {
                case ITEM_NORMAL:
                    convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ranking_normal, null);
                    rankViewHolder = new RankViewHolder(convertView);
                    convertView.setTag(rankViewHolder);
                    break;
                case ITEM_AD:
                    convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_rank_aditem, null);
                    adViewHolder = new AdViewHolder(convertView);
                    convertView.setTag(adViewHolder);
                    break;
                case ITEM_REWARD:
                    convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_rank_reward, null);
                    rewardViewHolder = new RewardViewHolder(convertView);
                    convertView.setTag(rewardViewHolder);
                    break;
            }
        } else {
            switch (itemViewType) {
                case ITEM_NORMAL:
                    rankViewHolder = (RankViewHolder) convertView.getTag();
                    break;
                case ITEM_AD:
                    adViewHolder = (AdViewHolder) convertView.getTag();
                    break;
                case ITEM_REWARD:
                    rewardViewHolder = (RewardViewHolder) convertView.getTag();
                    break;
            }
        }

        // Every branch below reads this entity. The ad and reward branches also read its ad or
        // reward sub-object.
        GetRankEntity itemDetail = getItem(position);

        switch (itemViewType) {
            case ITEM_NORMAL:
                NightModeUtils.applyNightAlpha(parent.getContext(), rankViewHolder.cover);
                loadCover(itemDetail.getMangaCoverimageUrl(), rankViewHolder.cover);
                rankViewHolder.rankIcon.setVisibility(View.VISIBLE);
                rankViewHolder.rankNum.setVisibility(View.GONE);
                // Positions 0 to 2 show medal icons. Later positions show a two-digit number:
                // position 4 gives "05" and position 9 gives "10".
                if (itemDetail.getPosition() == 0) {
                    rankViewHolder.rankIcon.setImageResource(R.drawable.icon_rank_top1);
                } else if (itemDetail.getPosition() == 1) {
                    rankViewHolder.rankIcon.setImageResource(R.drawable.icon_rank_top2);
                } else if (itemDetail.getPosition() == 2) {
                    rankViewHolder.rankIcon.setImageResource(R.drawable.icon_rank_top3);
                } else {
                    rankViewHolder.rankIcon.setVisibility(View.GONE);
                    rankViewHolder.rankNum.setVisibility(View.VISIBLE);
                    String num = (itemDetail.getPosition() + 1) + "";
                    if(itemDetail.getPosition() < 9){
                        num = "0" + num;
                    }
                    rankViewHolder.rankNum.setText(num);
                }

                // Change codes 1, 2 and 3 put the up, flat or down icon to the right of the name.
                // The theme-taking getDrawable overload exists from API 21.
                if (itemDetail.getMangaChange() == 1) {
                    Drawable dr = null;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        dr = parent.getContext().getResources().getDrawable(R.mipmap.icon_h_top_up, parent.getContext().getTheme());
                    } else {
                        dr = parent.getContext().getResources().getDrawable(R.mipmap.icon_h_top_up);
                    }
                    // setCompoundDrawables draws each drawable at its own bounds, so without this
                    // step the icon would have zero size.
                    dr.setBounds(0, 0, dr.getMinimumWidth(), dr.getMinimumHeight());
                    rankViewHolder.name.setCompoundDrawables(null, null, dr, null);
                } else if (itemDetail.getMangaChange() == 2) {
                    Drawable dr = null;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        dr = parent.getContext().getResources().getDrawable(R.mipmap.icon_h_top_flat, parent.getContext().getTheme());
                    } else {
                        dr = parent.getContext().getResources().getDrawable(R.mipmap.icon_h_top_flat);
                    }
                    dr.setBounds(0, 0, dr.getMinimumWidth(), dr.getMinimumHeight());
                    rankViewHolder.name.setCompoundDrawables(null, null, dr, null);

                } else if (itemDetail.getMangaChange() == 3) {
                    Drawable dr = null;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        dr = parent.getContext().getResources().getDrawable(R.mipmap.icon_h_top_down, parent.getContext().getTheme());
                    } else {
                        dr = parent.getContext().getResources().getDrawable(R.mipmap.icon_h_top_down);
                    }
                    dr.setBounds(0, 0, dr.getMinimumWidth(), dr.getMinimumHeight());
                    rankViewHolder.name.setCompoundDrawables(null, null, dr, null);
                } else {
                    // Any other code clears the drawables, so a recycled row does not keep an old
                    // arrow.
                    rankViewHolder.name.setCompoundDrawables(null, null, null, null);
                }

                rankViewHolder.name.setText(StringUtils.toNonNullString(itemDetail.getMangaName()));
                rankViewHolder.author.setText(itemDetail.getMangaAuthor());
                rankViewHolder.update.setText(ManhuarenApplication.getInstance().getString(R.string.str_update_to)+StringUtils.toNonNullString(itemDetail.getMangaNewestContent()));
                rankViewHolder.content.setText(itemDetail.getMangaTags());
                // Types -1 and any value outside 0 to 4 keep the icon the recycled view already
                // had.
                if (rankType == 0) {
                    rankViewHolder.niceIcon.setImageResource(R.mipmap.icon_classify_hot);
                } else if (rankType == 1) {
                    rankViewHolder.niceIcon.setImageResource(R.mipmap.icon_h_nice);
                } else if (rankType == 2) {
                    rankViewHolder.niceIcon.setImageResource(R.mipmap.icon_rank_collect);
                } else if (rankType == 3) {
                    rankViewHolder.niceIcon.setImageResource(R.mipmap.icon_rank_comment);
                } else if (rankType == 4) {
                    rankViewHolder.niceIcon.setImageResource(R.mipmap.icon_rank_up);
                }
                // 只有类型 -1、0、1、2、3 之外的榜单才显示热度数值
                if (rankType == -1
                        || rankType == 0
                        || rankType == 2
                        || rankType == 1
                        || rankType == 3) {
                    // INVISIBLE keeps the space, so rows stay aligned. Type 4 and any unlisted
                    // type show the icon and the score formatted by StringUtils.formatScore.
                    rankViewHolder.niceIcon.setVisibility(View.INVISIBLE);
                    rankViewHolder.niceCount.setVisibility(View.INVISIBLE);
                } else {
                    rankViewHolder.niceIcon.setVisibility(View.VISIBLE);
                    rankViewHolder.niceCount.setVisibility(View.VISIBLE);
                    rankViewHolder.niceCount.setText(StringUtils.formatScore(itemDetail.getMangaHot()));
                }
                break;
            case ITEM_AD:
                // The descriptor is taken from the view, updated, set back and followed by
                // reset(), so the ad view redraws with this row's ads and position.
                RankAdDescriptor2 adDescriptorData = adViewHolder.adView.getDescriptor();
                adDescriptorData.setPosition(position);
                adDescriptorData.setAds(itemDetail.getAd().getAds());
                // Only types 0 to 3 set a title. Other types keep whatever title the descriptor
                // already held.
                if(rankType == 0) {
                    adDescriptorData.setTitle(ManhuarenApplication.getInstance().getString(R.string.str_rank_top30));
                } else if(rankType == 1) {
                    adDescriptorData.setTitle(ManhuarenApplication.getInstance().getString(R.string.str_rank_new));
                } else if(rankType == 2) {
                    adDescriptorData.setTitle(ManhuarenApplication.getInstance().getString(R.string.str_rank_collect));
                } else if(rankType == 3) {
                    adDescriptorData.setTitle(ManhuarenApplication.getInstance().getString(R.string.str_rank_comment));
                }

                adViewHolder.adView.setDescriptor(adDescriptorData);
                adViewHolder.adView.reset();

                // The callback captures the position from this getItemView call. It removes that
                // index from getItems2() and calls notifyDataSetChanged() so the list redraws
                // without the ad row.
                adViewHolder.adView.setCloseAdCallback(new RankAdView.CloseAdCallback() {
                    @Override
                    public void onAdFailed(int adGroupPosition, int adChildPosition) {
                        getItems2().remove(position);
                        notifyDataSetChanged();
                    }
                });
                break;
                case ITEM_REWARD:
                    // Reward ranks come from the list position, not from the entity. Position 3
                    // gives "04" and position 10 gives "11".
                    if(position == 0){
                        rewardViewHolder.rankIcon.setImageResource(R.mipmap.top1);
                        rewardViewHolder.rankNum.setText("");
                    }else if(position == 1){
                        rewardViewHolder.rankIcon.setImageResource(R.mipmap.top2);
                        rewardViewHolder.rankNum.setText("");
                    }else if(position == 2){
                        rewardViewHolder.rankIcon.setImageResource(R.mipmap.top3);
                        rewardViewHolder.rankNum.setText("");
                    }else{
                        String num = (position + 1) + "";
                        if(position < 9){
                            num = "0" + num;
                        }
                        // Clearing both image and background keeps a recycled top-three row from
                        // showing its medal beside a number.
                        rewardViewHolder.rankIcon.setBackgroundResource(0);
                        rewardViewHolder.rankIcon.setImageDrawable(null);
                        rewardViewHolder.rankNum.setText(num);
                    }
                    MangaRewardBean mangaReward = itemDetail.getMangaRewardBean();
                    rewardViewHolder.cover.setImageURI(mangaReward.getMangaCoverimageUrl());
                    rewardViewHolder.name.setText(StringUtils.toNonNullString(mangaReward.getMangaName()));
                    rewardViewHolder.label.setText(StringUtils.toNonNullString(mangaReward.getMangaTags()));
                    // Amounts from 10000 up are shown in units of ten thousand with two decimals,
                    // e.g. 25000 gives "本周2.50W". Smaller amounts are shown whole, e.g. 9999 gives
                    // "本周9999".
                    if(mangaReward.getWeekTotalMangaCoinAmount() >= 10000){
                        rewardViewHolder.rewardCount.setText(String.format("本周%.2fW",mangaReward.getWeekTotalMangaCoinAmount() * 0.0001f));
                    }else{
                        rewardViewHolder.rewardCount.setText("本周"+mangaReward.getWeekTotalMangaCoinAmount());
                    }
                    // Badges follow the list size: none when empty, one or two for lists of that
                    // size, and three for any longer list, where only the first three entries are
                    // used.
                    if(StringUtils.isListEmpty(mangaReward.getWeekRanking())){
                        rewardViewHolder.rankBadge1.setVisibility(View.GONE);
                        rewardViewHolder.rankBadge2.setVisibility(View.GONE);
                        rewardViewHolder.rankBadge3.setVisibility(View.GONE);
                    }else{
                        List<RankingInfo> ranks = mangaReward.getWeekRanking();
                        if(ranks.size() == 1){
                            rewardViewHolder.rankBadge1.setVisibility(View.VISIBLE);
                            rewardViewHolder.rankBadge2.setVisibility(View.GONE);
                            rewardViewHolder.rankBadge3.setVisibility(View.GONE);
                            rewardViewHolder.cover1.setImageURI(ranks.get(0).getHeaderImgUrl());
                        }else if(ranks.size() == 2){
                            rewardViewHolder.rankBadge1.setVisibility(View.VISIBLE);
                            rewardViewHolder.rankBadge2.setVisibility(View.VISIBLE);
                            rewardViewHolder.rankBadge3.setVisibility(View.GONE);
                            rewardViewHolder.cover1.setImageURI(ranks.get(0).getHeaderImgUrl());
                            rewardViewHolder.cover2.setImageURI(ranks.get(1).getHeaderImgUrl());
                        }else{
                            rewardViewHolder.rankBadge1.setVisibility(View.VISIBLE);
                            rewardViewHolder.rankBadge2.setVisibility(View.VISIBLE);
                            rewardViewHolder.rankBadge3.setVisibility(View.VISIBLE);
                            rewardViewHolder.cover1.setImageURI(ranks.get(0).getHeaderImgUrl());
                            rewardViewHolder.cover2.setImageURI(ranks.get(1).getHeaderImgUrl());
                            rewardViewHolder.cover3.setImageURI(ranks.get(2).getHeaderImgUrl());
                        }
                    }

                    break;
        }

        return convertView;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getViewTypeCount() {
        // ListView keeps one recycle pool per type, and every value from getItemViewType must lie
        // in 0 to 9.
        return 10;
    }

    @Override
    public int getItemViewType(int position) {
        // A null item counts as a normal row. Otherwise the entity's own type decides, so stored
        // types must match the ITEM_ constants.
        return getItem(position) == null ? ITEM_NORMAL : getItem(position).getType();
    }

    /**
     * The URL passes through toNonNullString first, so Uri.parse always receives a non-null
     * string.
     */
    private void loadCover(String url, SimpleDraweeView cover) {
        cover.setImageURI(Uri.parse(StringUtils.toNonNullString(url)));
    }

    /**
     * Looks up the views of the normal rank layout once per inflated view.
     */
    private class RankViewHolder {
        private TextView rankNum;
        private ImageView rankIcon;
        private SimpleDraweeView cover;
        private TextView name;
        private TextView content;
        private TextView update;
        private TextView niceCount;
        private ImageView niceIcon;
        private TextView author;

        /**
         * The ids are looked up in item_ranking_normal.
         */
        public RankViewHolder(View itemView) {
            rankNum = (TextView) itemView.findViewById(R.id.tv_rank);
            rankIcon = (ImageView) itemView.findViewById(R.id.iv_rank);
            cover = (SimpleDraweeView) itemView.findViewById(R.id.iv_cartoon_conver);
            name = (TextView) itemView.findViewById(R.id.tv_cartoon_name);
            author = (TextView) itemView.findViewById(R.id.tv_cartoon_author);
            content = (TextView) itemView.findViewById(R.id.tv_cartoon_content);
            update = (TextView) itemView.findViewById(R.id.tv_cartoon_update);
            niceCount = (TextView) itemView.findViewById(R.id.tv_nice_count);
            niceIcon = (ImageView) itemView.findViewById(R.id.iv_nice);
        }
    }

    /**
     * 广告类
     */
    private class AdViewHolder {
        /**
         * The single ad view whose descriptor is rebuilt on every bind.
         */
        private RankAdView adView;

        public AdViewHolder(View itemView) {
            adView = (RankAdView) itemView.findViewById(R.id.rank_ad);
        }
    }

    /**
     * 打赏类
     */
    private class RewardViewHolder {
        /**漫画封面*/
        private SimpleDraweeView cover;
        /**漫画标题*/
        private TextView name;
        /**漫画标签*/
        private TextView label;
        /**周打赏数量*/
        private TextView rewardCount;
        /**排名*/
        private ImageView rankIcon;
        /**
         * Shows the two-digit rank from the fourth row on, and is emptied for the top three.
         */
        private TextView rankNum;
        /**周前三名封面*/
        private SimpleDraweeView cover1;
        /**
         * Avatars of the first and second week-ranking entries.
         */
        private SimpleDraweeView cover2;
        private SimpleDraweeView cover3;
        /**排名1*/
        private RelativeLayout rankBadge1;
        /**排名2*/
        private RelativeLayout rankBadge2;
        /**排名3*/
        private RelativeLayout rankBadge3;
        /**
         * The ids are looked up in view_rank_reward.
         */
        public RewardViewHolder(View itemView) {
            cover = (SimpleDraweeView) itemView.findViewById(R.id.iv_manga_cover);
            name = (TextView) itemView.findViewById(R.id.tv_manga_name);
            label = (TextView) itemView.findViewById(R.id.tv_manga_label);
            rewardCount = (TextView) itemView.findViewById(R.id.tv_manga_reward_count);
            rankIcon = (ImageView) itemView.findViewById(R.id.iv_rank_num);
            rankNum = (TextView) itemView.findViewById(R.id.tv_rank_num);
            cover1 = (SimpleDraweeView) itemView.findViewById(R.id.sdv_cover_1);
            cover2 = (SimpleDraweeView) itemView.findViewById(R.id.sdv_cover_2);
            cover3 = (SimpleDraweeView) itemView.findViewById(R.id.sdv_cover_3);
            rankBadge1 = (RelativeLayout) itemView.findViewById(R.id.rl_num_1);
            rankBadge2 = (RelativeLayout) itemView.findViewById(R.id.rl_num_2);
            rankBadge3 = (RelativeLayout) itemView.findViewById(R.id.rl_num_3);
        }
    }

}
