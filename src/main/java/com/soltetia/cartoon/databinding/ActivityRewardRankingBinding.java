/*
 * Inflates or wraps the reward-ranking layout and keeps typed references to its RelativeLayout
 * root and sixteen child views, among them Fresco SimpleDraweeViews and a Material TabLayout.
 * inflate(inflater) delegates to the three-argument overload, which inflates without attaching,
 * optionally adds the root to the parent itself, and hands the root to bind. bind resolves each id
 * in a fixed order, and the first null stops the search and raises a NullPointerException with
 * that resource's name. Otherwise it builds one instance whose final public fields never change
 * after construction.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.tabs.TabLayout;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.view.MyViewPager2;

public final class ActivityRewardRankingBinding implements ViewBinding {
  /**
   * Also the value getRoot returns, always the same object for the life of the binding.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * SimpleDraweeView comes from Fresco; its field type must match the widget declared in the
   * layout, or the lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final SimpleDraweeView ivMangaCover;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llBulletScreen;

  @NonNull
  public final SimpleDraweeView sdvUserIcon;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final TextView tvDiffAmount;

  @NonNull
  public final TextView tvFansRankDes;

  @NonNull
  public final TextView tvMangaLabel;

  @NonNull
  public final TextView tvMangaName;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvRankDes;

  @NonNull
  public final TextView tvRankStatus;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvRewardDes;

  @NonNull
  public final MyViewPager2 viewPager;

  /**
   * Argument order must match the call at the end of bind, because most of these parameters share
   * the TextView type and a swap would still compile.
   */
  private ActivityRewardRankingBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView ivMangaCover, @NonNull ImageView ivRank,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llBulletScreen,
      @NonNull SimpleDraweeView sdvUserIcon, @NonNull TabLayout tablayout,
      @NonNull TextView tvDiffAmount, @NonNull TextView tvFansRankDes, @NonNull TextView tvMangaLabel,
      @NonNull TextView tvMangaName, @NonNull TextView tvRank, @NonNull TextView tvRankDes,
      @NonNull TextView tvRankStatus, @NonNull TextView tvReward, @NonNull TextView tvRewardDes,
      @NonNull MyViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivMangaCover = ivMangaCover;
    this.ivRank = ivRank;
    this.llBottom = llBottom;
    this.llBulletScreen = llBulletScreen;
    this.sdvUserIcon = sdvUserIcon;
    this.tablayout = tablayout;
    this.tvDiffAmount = tvDiffAmount;
    this.tvFansRankDes = tvFansRankDes;
    this.tvMangaLabel = tvMangaLabel;
    this.tvMangaName = tvMangaName;
    this.tvRank = tvRank;
    this.tvRankDes = tvRankDes;
    this.tvRankStatus = tvRankStatus;
    this.tvReward = tvReward;
    this.tvRewardDes = tvRewardDes;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRewardRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root whose root-level layout_ attributes are not applied, since no
    // parent is supplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRewardRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so that the returned view is the layout's own root, which is
    // what bind and the RelativeLayout cast expect.
    View root = inflater.inflate(R.layout.activity_reward_ranking, parent, false);
    // Requires a non-null parent when true, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view that has this layout's structure. The root must be a RelativeLayout, and each
   * id must resolve to the listed widget type.
   */
  @NonNull
  public static ActivityRewardRankingBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its id for the error.
    int id;
    missingId: {
      // The order of lookups decides which id the error names. If iv_manga_cover and tv_rank are
      // both missing, only iv_manga_cover is reported.
      id = R.id.iv_manga_cover;
      SimpleDraweeView ivMangaCover = rootView.findViewById(id);
      if (ivMangaCover == null) {
        break missingId;
      }

      id = R.id.iv_rank;
      ImageView ivRank = rootView.findViewById(id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_bullet_screen;
      LinearLayout llBulletScreen = rootView.findViewById(id);
      if (llBulletScreen == null) {
        break missingId;
      }

      id = R.id.sdv_user_icon;
      SimpleDraweeView sdvUserIcon = rootView.findViewById(id);
      if (sdvUserIcon == null) {
        break missingId;
      }

      id = R.id.tablayout;
      TabLayout tablayout = rootView.findViewById(id);
      if (tablayout == null) {
        break missingId;
      }

      // The resource id keeps its mixed-case name, so a rename in the layout must use this exact
      // R.id constant.
      id = R.id.tv_diff_Amount;
      TextView tvDiffAmount = rootView.findViewById(id);
      if (tvDiffAmount == null) {
        break missingId;
      }

      id = R.id.tv_fans_rank_des;
      TextView tvFansRankDes = rootView.findViewById(id);
      if (tvFansRankDes == null) {
        break missingId;
      }

      id = R.id.tv_manga_label;
      TextView tvMangaLabel = rootView.findViewById(id);
      if (tvMangaLabel == null) {
        break missingId;
      }

      id = R.id.tv_manga_name;
      TextView tvMangaName = rootView.findViewById(id);
      if (tvMangaName == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = rootView.findViewById(id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_rank_des;
      TextView tvRankDes = rootView.findViewById(id);
      if (tvRankDes == null) {
        break missingId;
      }

      id = R.id.tv_rank_status;
      TextView tvRankStatus = rootView.findViewById(id);
      if (tvRankStatus == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      TextView tvReward = rootView.findViewById(id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.tv_reward_des;
      TextView tvRewardDes = rootView.findViewById(id);
      if (tvRewardDes == null) {
        break missingId;
      }

      // Checked last, so a missing viewPager is reported only after all fifteen earlier lookups
      // have passed.
      id = R.id.viewPager;
      MyViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after every child has been found, so a wrong root
      // type fails here with ClassCastException rather than NullPointerException.
      return new ActivityRewardRankingBinding((RelativeLayout) rootView, ivMangaCover, ivRank,
          llBottom, llBulletScreen, sdvUserIcon, tablayout, tvDiffAmount, tvFansRankDes,
          tvMangaLabel, tvMangaName, tvRank, tvRankDes, tvRankStatus, tvReward, tvRewardDes,
          viewPager);
    }
    // Only a break from the labeled block gets here, with id left at the failed lookup. The
    // message carries the full resource name, for example one ending in id/tv_reward.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
