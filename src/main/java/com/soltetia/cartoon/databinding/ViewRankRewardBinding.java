/*
 * Gives typed access to the thirteen child views of the view_rank_reward layout under a
 * ConstraintLayout root. These are a manga cover, a rank number shown as both an image and a text,
 * an icon row, three numbered RelativeLayouts, three numbered SimpleDraweeView covers, and name,
 * label and reward-count texts. inflate builds the tree and passes its root to bind. bind looks up
 * all thirteen ids in a fixed order and either returns a binding holding every one or throws for
 * the first missing id. Fields are final and set once, so a binding refers to a single inflated
 * tree.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;

/**
 * Instances exist only through bind, because the constructor is private; every field is non-null
 * once construction succeeds.
 */
public final class ViewRankRewardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as SimpleDraweeView despite its iv prefix, so image loading goes through that Fresco
   * view rather than a plain ImageView.
   */
  @NonNull
  public final SimpleDraweeView ivMangaCover;

  @NonNull
  public final ImageView ivRankNum;

  @NonNull
  public final LinearLayout llIcon;

  @NonNull
  public final RelativeLayout rlNum1;

  @NonNull
  public final RelativeLayout rlNum2;

  @NonNull
  public final RelativeLayout rlNum3;

  @NonNull
  public final SimpleDraweeView sdvCover1;

  @NonNull
  public final SimpleDraweeView sdvCover2;

  @NonNull
  public final SimpleDraweeView sdvCover3;

  @NonNull
  public final TextView tvMangaLabel;

  @NonNull
  public final TextView tvMangaName;

  @NonNull
  public final TextView tvMangaRewardCount;

  @NonNull
  public final TextView tvRankNum;

  private ViewRankRewardBinding(@NonNull ConstraintLayout rootView,
                                @NonNull SimpleDraweeView ivMangaCover, @NonNull ImageView ivRankNum,
                                @NonNull LinearLayout llIcon, @NonNull RelativeLayout rlNum1,
                                @NonNull RelativeLayout rlNum2, @NonNull RelativeLayout rlNum3,
                                @NonNull SimpleDraweeView sdvCover1,
                                @NonNull SimpleDraweeView sdvCover2,
                                @NonNull SimpleDraweeView sdvCover3,
                                @NonNull TextView tvMangaLabel, @NonNull TextView tvMangaName,
                                @NonNull TextView tvMangaRewardCount, @NonNull TextView tvRankNum) {
    this.rootView = rootView;
    this.ivMangaCover = ivMangaCover;
    this.ivRankNum = ivRankNum;
    this.llIcon = llIcon;
    this.rlNum1 = rlNum1;
    this.rlNum2 = rlNum2;
    this.rlNum3 = rlNum3;
    this.sdvCover1 = sdvCover1;
    this.sdvCover2 = sdvCover2;
    this.sdvCover3 = sdvCover3;
    this.tvMangaLabel = tvMangaLabel;
    this.tvMangaName = tvMangaName;
    this.tvMangaRewardCount = tvMangaRewardCount;
    this.tvRankNum = tvRankNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRankRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRankRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout params without adding the
    // root; the addView below does the attaching, so a null parent with attachToParent true fails
    // there.
    View root = inflater.inflate(R.layout.view_rank_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRankRewardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out here before any later lookup runs, leaving id at the failing
    // view. For example, if rl_num_2 is absent, iv_manga_cover, iv_rank_num, ll_icon and rl_num_1
    // are found, then id is R.id.rl_num_2, and the message names rl_num_2 even if sdv_cover_3 is
    // missing as well.
    missingId: {
      id = R.id.iv_manga_cover;
      SimpleDraweeView ivMangaCover = rootView.findViewById(id);
      if (ivMangaCover == null) {
        break missingId;
      }

      id = R.id.iv_rank_num;
      ImageView ivRankNum = rootView.findViewById(id);
      if (ivRankNum == null) {
        break missingId;
      }

      id = R.id.ll_icon;
      LinearLayout llIcon = rootView.findViewById(id);
      if (llIcon == null) {
        break missingId;
      }

      id = R.id.rl_num_1;
      RelativeLayout rlNum1 = rootView.findViewById(id);
      if (rlNum1 == null) {
        break missingId;
      }

      id = R.id.rl_num_2;
      RelativeLayout rlNum2 = rootView.findViewById(id);
      if (rlNum2 == null) {
        break missingId;
      }

      id = R.id.rl_num_3;
      RelativeLayout rlNum3 = rootView.findViewById(id);
      if (rlNum3 == null) {
        break missingId;
      }

      id = R.id.sdv_cover_1;
      SimpleDraweeView sdvCover1 = rootView.findViewById(id);
      if (sdvCover1 == null) {
        break missingId;
      }

      id = R.id.sdv_cover_2;
      SimpleDraweeView sdvCover2 = rootView.findViewById(id);
      if (sdvCover2 == null) {
        break missingId;
      }

      id = R.id.sdv_cover_3;
      SimpleDraweeView sdvCover3 = rootView.findViewById(id);
      if (sdvCover3 == null) {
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

      id = R.id.tv_manga_reward_count;
      TextView tvMangaRewardCount = rootView.findViewById(id);
      if (tvMangaRewardCount == null) {
        break missingId;
      }

      id = R.id.tv_rank_num;
      TextView tvRankNum = rootView.findViewById(id);
      if (tvRankNum == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order; since several arguments share
      // a type, a swap would still compile and wire the wrong view to a field.
      return new ViewRankRewardBinding((ConstraintLayout) rootView, ivMangaCover, ivRankNum,
          llIcon, rlNum1, rlNum2, rlNum3, sdvCover1, sdvCover2, sdvCover3, tvMangaLabel,
          tvMangaName, tvMangaRewardCount, tvRankNum);
    }
    // Only a break reaches this point, and getResourceName turns the numeric id into its
    // package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
