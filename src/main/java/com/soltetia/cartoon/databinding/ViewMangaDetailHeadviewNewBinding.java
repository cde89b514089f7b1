/*
 * Binds the view_manga_detail_headview_new layout: it inflates the resource, resolves nineteen
 * child views by id, and stores them in final public fields beside the RelativeLayout root. Both
 * inflate overloads end in bind, and bind is the only caller of the private constructor, so an
 * instance exists only when every lookup has found a view. The first absent id stops the lookup
 * chain and raises a NullPointerException carrying that id's resource name.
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

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.view.RotateLoading;

public final class ViewMangaDetailHeadviewNewBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout, and returned unchanged by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as RelativeLayout here, so the fl_detail_image element in this layout must be a
   * RelativeLayout or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout flDetailImage;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivVideoPlay;

  @NonNull
  public final LinearLayout llBottomRight;

  @NonNull
  public final RelativeLayout llPromotion;

  @NonNull
  public final LinearLayout llTag;

  @NonNull
  public final RotateLoading loadingDetail;

  @NonNull
  public final RelativeLayout rlReadCode;

  @NonNull
  public final TextView tvMangaName;

  @NonNull
  public final TextView tvMangaType;

  @NonNull
  public final TextView tvMangaUpdateInfo;

  @NonNull
  public final TextView tvPromotion;

  @NonNull
  public final TextView tvPromotionTime;

  @NonNull
  public final TextView tvReadCodeGain;

  /**
   * Held as an ImageView, as tvVipTag is, so the views under these ids must be ImageView instances
   * for bind to succeed.
   */
  @NonNull
  public final ImageView tvReadCodeImg;

  @NonNull
  public final TextView tvReadCodeInfo;

  @NonNull
  public final ImageView tvVipTag;

  @NonNull
  public final TextView tvWeekRewardRanking;

  @NonNull
  public final TextView tvWeekRewardRankingTitle;

  /**
   * Only bind calls this, after every view has been found non-null. The twenty parameters must
   * stay in the same order as the arguments in the bind call, because several share a type and a
   * swap would still compile.
   */
  private ViewMangaDetailHeadviewNewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout flDetailImage, @NonNull ImageView ivBg,
      @NonNull ImageView ivVideoPlay, @NonNull LinearLayout llBottomRight,
      @NonNull RelativeLayout llPromotion, @NonNull LinearLayout llTag,
      @NonNull RotateLoading loadingDetail, @NonNull RelativeLayout rlReadCode,
      @NonNull TextView tvMangaName, @NonNull TextView tvMangaType,
      @NonNull TextView tvMangaUpdateInfo, @NonNull TextView tvPromotion,
      @NonNull TextView tvPromotionTime, @NonNull TextView tvReadCodeGain,
      @NonNull ImageView tvReadCodeImg, @NonNull TextView tvReadCodeInfo,
      @NonNull ImageView tvVipTag, @NonNull TextView tvWeekRewardRanking,
      @NonNull TextView tvWeekRewardRankingTitle) {
    this.rootView = rootView;
    this.flDetailImage = flDetailImage;
    this.ivBg = ivBg;
    this.ivVideoPlay = ivVideoPlay;
    this.llBottomRight = llBottomRight;
    this.llPromotion = llPromotion;
    this.llTag = llTag;
    this.loadingDetail = loadingDetail;
    this.rlReadCode = rlReadCode;
    this.tvMangaName = tvMangaName;
    this.tvMangaType = tvMangaType;
    this.tvMangaUpdateInfo = tvMangaUpdateInfo;
    this.tvPromotion = tvPromotion;
    this.tvPromotionTime = tvPromotionTime;
    this.tvReadCodeGain = tvReadCodeGain;
    this.tvReadCodeImg = tvReadCodeImg;
    this.tvReadCodeInfo = tvReadCodeInfo;
    this.tvVipTag = tvVipTag;
    this.tvWeekRewardRanking = tvWeekRewardRanking;
    this.tvWeekRewardRankingTitle = tvWeekRewardRankingTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent, so the root gets no LayoutParams from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ViewMangaDetailHeadviewNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMangaDetailHeadviewNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater derive LayoutParams from it,
    // and the root is attached by hand below. Calling with attachToParent true and a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.view_manga_detail_headview_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The same bind path serves views inflated here and views inflated elsewhere.
    return bind(root);
  }

  @NonNull
  public static ViewMangaDetailHeadviewNewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The labeled block turns a null lookup into a jump past the return. For example, if
    // ll_promotion is missing, id was just set to R.id.ll_promotion, the break skips every later
    // lookup and the constructor call, and the code after the block reports that name.
    missingId: {
      id = R.id.fl_detail_image;
      RelativeLayout flDetailImage = rootView.findViewById(R.id.fl_detail_image);
      if (flDetailImage == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(R.id.iv_bg);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_video_play;
      ImageView ivVideoPlay = rootView.findViewById(R.id.iv_video_play);
      if (ivVideoPlay == null) {
        break missingId;
      }

      id = R.id.ll_bottom_right;
      LinearLayout llBottomRight = rootView.findViewById(R.id.ll_bottom_right);
      if (llBottomRight == null) {
        break missingId;
      }

      id = R.id.ll_promotion;
      RelativeLayout llPromotion = rootView.findViewById(R.id.ll_promotion);
      if (llPromotion == null) {
        break missingId;
      }

      id = R.id.ll_tag;
      LinearLayout llTag = rootView.findViewById(R.id.ll_tag);
      if (llTag == null) {
        break missingId;
      }

      id = R.id.loading_detail;
      RotateLoading loadingDetail = rootView.findViewById(R.id.loading_detail);
      if (loadingDetail == null) {
        break missingId;
      }

      id = R.id.rl_read_code;
      RelativeLayout rlReadCode = rootView.findViewById(R.id.rl_read_code);
      if (rlReadCode == null) {
        break missingId;
      }

      id = R.id.tv_manga_name;
      TextView tvMangaName = rootView.findViewById(R.id.tv_manga_name);
      if (tvMangaName == null) {
        break missingId;
      }

      id = R.id.tv_manga_type;
      TextView tvMangaType = rootView.findViewById(R.id.tv_manga_type);
      if (tvMangaType == null) {
        break missingId;
      }

      id = R.id.tv_manga_update_info;
      TextView tvMangaUpdateInfo = rootView.findViewById(R.id.tv_manga_update_info);
      if (tvMangaUpdateInfo == null) {
        break missingId;
      }

      id = R.id.tv_promotion;
      TextView tvPromotion = rootView.findViewById(R.id.tv_promotion);
      if (tvPromotion == null) {
        break missingId;
      }

      id = R.id.tv_promotion_time;
      TextView tvPromotionTime = rootView.findViewById(R.id.tv_promotion_time);
      if (tvPromotionTime == null) {
        break missingId;
      }

      id = R.id.tv_read_code_gain;
      TextView tvReadCodeGain = rootView.findViewById(R.id.tv_read_code_gain);
      if (tvReadCodeGain == null) {
        break missingId;
      }

      id = R.id.tv_read_code_img;
      // findViewById's generic result is cast to the variable's type at this assignment. A view of
      // another class under tv_read_code_img therefore fails here with ClassCastException rather
      // than reaching the null check.
      ImageView tvReadCodeImg = rootView.findViewById(R.id.tv_read_code_img);
      if (tvReadCodeImg == null) {
        break missingId;
      }

      id = R.id.tv_read_code_info;
      TextView tvReadCodeInfo = rootView.findViewById(R.id.tv_read_code_info);
      if (tvReadCodeInfo == null) {
        break missingId;
      }

      id = R.id.tv_vip_tag;
      ImageView tvVipTag = rootView.findViewById(R.id.tv_vip_tag);
      if (tvVipTag == null) {
        break missingId;
      }

      id = R.id.tv_week_reward_ranking;
      TextView tvWeekRewardRanking = rootView.findViewById(R.id.tv_week_reward_ranking);
      if (tvWeekRewardRanking == null) {
        break missingId;
      }

      id = R.id.tv_week_reward_ranking_title;
      TextView tvWeekRewardRankingTitle = rootView.findViewById(R.id.tv_week_reward_ranking_title);
      if (tvWeekRewardRankingTitle == null) {
        break missingId;
      }

      // Only reached after all nineteen views were found. If the inflated root is not a
      // RelativeLayout, the cast throws ClassCastException at this point.
      return new ViewMangaDetailHeadviewNewBinding((RelativeLayout) rootView, flDetailImage, ivBg,
          ivVideoPlay, llBottomRight, llPromotion, llTag, loadingDetail, rlReadCode, tvMangaName,
          tvMangaType, tvMangaUpdateInfo, tvPromotion, tvPromotionTime, tvReadCodeGain,
          tvReadCodeImg, tvReadCodeInfo, tvVipTag, tvWeekRewardRanking, tvWeekRewardRankingTitle);
    }
    // The id left from the failed step is resolved to its package:type/entry name and appended to
    // the message of the thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
