/*
 * Gives typed access to the views of the dialog_reward_main layout, so callers use fields instead
 * of repeated lookups. Either inflate overload builds the tree from that layout and passes its
 * root to bind. bind finds every required child by ID and calls the private constructor only once
 * all are found, so callers get an instance only through inflate or bind. The fields are final and
 * set once, so an instance refers to the same views for its whole life.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;

public final class DialogRewardMainBinding implements ViewBinding {
  /**
   * bind casts the root it receives to RelativeLayout, so a layout whose root is another type
   * fails with a ClassCastException instead of the missing-view message.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView ivImage4;

  @NonNull
  public final ConstraintLayout layoutRewardProp4;

  @NonNull
  public final LinearLayout llReward;

  @NonNull
  public final TextView rewardMName;

  @NonNull
  public final TextView rewardWeekTotalMangaCoinAmount;

  /**
   * This is the same object as rootView: bind gets it by casting the root rather than searching by
   * ID, so it can never trigger the missing-view exception.
   */
  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlImage4;

  @NonNull
  public final RecyclerView rvProp;

  @NonNull
  public final RecyclerView rvUnits;

  @NonNull
  public final TextView tvPropCount4;

  @NonNull
  public final TextView tvPropJbCount;

  @NonNull
  public final TextView tvPropName4;

  @NonNull
  public final TextView tvPropZbCount;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final TextView tvRechargeSelect;

  @NonNull
  public final TextView tvWeekPreUserDiffMangaCoinAmount;

  @NonNull
  public final TextView tvWeekUserRankingNo;

  private DialogRewardMainBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView ivImage4, @NonNull ConstraintLayout layoutRewardProp4,
      @NonNull LinearLayout llReward, @NonNull TextView rewardMName,
      @NonNull TextView rewardWeekTotalMangaCoinAmount, @NonNull RelativeLayout rlContent,
      @NonNull RelativeLayout rlImage4, @NonNull RecyclerView rvProp,
      @NonNull RecyclerView rvUnits, @NonNull TextView tvPropCount4, @NonNull TextView tvPropJbCount,
      @NonNull TextView tvPropName4, @NonNull TextView tvPropZbCount, @NonNull TextView tvRecharge,
      @NonNull TextView tvRechargeSelect, @NonNull TextView tvWeekPreUserDiffMangaCoinAmount,
      @NonNull TextView tvWeekUserRankingNo) {
    this.rootView = rootView;
    this.ivImage4 = ivImage4;
    this.layoutRewardProp4 = layoutRewardProp4;
    this.llReward = llReward;
    this.rewardMName = rewardMName;
    this.rewardWeekTotalMangaCoinAmount = rewardWeekTotalMangaCoinAmount;
    this.rlContent = rlContent;
    this.rlImage4 = rlImage4;
    this.rvProp = rvProp;
    this.rvUnits = rvUnits;
    this.tvPropCount4 = tvPropCount4;
    this.tvPropJbCount = tvPropJbCount;
    this.tvPropName4 = tvPropName4;
    this.tvPropZbCount = tvPropZbCount;
    this.tvRecharge = tvRecharge;
    this.tvRechargeSelect = tvRechargeSelect;
    this.tvWeekPreUserDiffMangaCoinAmount = tvWeekPreUserDiffMangaCoinAmount;
    this.tvWeekUserRankingNo = tvWeekUserRankingNo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The inflater gets a null parent here, so layout_ attributes on the XML root produce no
   * LayoutParams, and the caller must attach the returned root itself.
   */
  @NonNull
  public static DialogRewardMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRewardMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root rather than the parent, which bind's
    // casts rely on; the parent is passed only so the root gets matching LayoutParams.
    View root = inflater.inflate(R.layout.dialog_reward_main, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are checked in a fixed order and the search stops at the first null. If iv_image4 and
   * layout_reward_prop4 are found but ll_reward is not, id is left at R.id.ll_reward and the
   * message names that resource. No later view is searched.
   */
  @NonNull
  public static DialogRewardMainBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the exception below.
    int id;
    missingId: {
      id = R.id.iv_image4;
      SimpleDraweeView ivImage4 = rootView.findViewById(id);
      if (ivImage4 == null) {
        break missingId;
      }

      id = R.id.layout_reward_prop4;
      ConstraintLayout layoutRewardProp4 = rootView.findViewById(id);
      if (layoutRewardProp4 == null) {
        break missingId;
      }

      id = R.id.ll_reward;
      LinearLayout llReward = rootView.findViewById(id);
      if (llReward == null) {
        break missingId;
      }

      id = R.id.reward_m_name;
      TextView rewardMName = rootView.findViewById(id);
      if (rewardMName == null) {
        break missingId;
      }

      id = R.id.reward_week_total_manga_coin_amount;
      TextView rewardWeekTotalMangaCoinAmount = rootView.findViewById(id);
      if (rewardWeekTotalMangaCoinAmount == null) {
        break missingId;
      }

      RelativeLayout rlContent = (RelativeLayout) rootView;

      id = R.id.rl_image4;
      RelativeLayout rlImage4 = rootView.findViewById(id);
      if (rlImage4 == null) {
        break missingId;
      }

      id = R.id.rv_prop;
      RecyclerView rvProp = rootView.findViewById(id);
      if (rvProp == null) {
        break missingId;
      }

      id = R.id.rv_units;
      RecyclerView rvUnits = rootView.findViewById(id);
      if (rvUnits == null) {
        break missingId;
      }

      id = R.id.tv_prop_count4;
      TextView tvPropCount4 = rootView.findViewById(id);
      if (tvPropCount4 == null) {
        break missingId;
      }

      id = R.id.tv_prop_jb_count;
      TextView tvPropJbCount = rootView.findViewById(id);
      if (tvPropJbCount == null) {
        break missingId;
      }

      id = R.id.tv_prop_name4;
      TextView tvPropName4 = rootView.findViewById(id);
      if (tvPropName4 == null) {
        break missingId;
      }

      id = R.id.tv_prop_zb_count;
      TextView tvPropZbCount = rootView.findViewById(id);
      if (tvPropZbCount == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      TextView tvRecharge = rootView.findViewById(id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.tv_recharge_select;
      TextView tvRechargeSelect = rootView.findViewById(id);
      if (tvRechargeSelect == null) {
        break missingId;
      }

      id = R.id.tv_week_pre_user_diff_manga_coin_amount;
      TextView tvWeekPreUserDiffMangaCoinAmount = rootView.findViewById(id);
      if (tvWeekPreUserDiffMangaCoinAmount == null) {
        break missingId;
      }

      id = R.id.tv_week_user_ranking_no;
      TextView tvWeekUserRankingNo = rootView.findViewById(id);
      if (tvWeekUserRankingNo == null) {
        break missingId;
      }

      return new DialogRewardMainBinding((RelativeLayout) rootView, ivImage4, layoutRewardProp4,
          llReward, rewardMName, rewardWeekTotalMangaCoinAmount, rlContent, rlImage4, rvProp,
          rvUnits, tvPropCount4, tvPropJbCount, tvPropName4, tvPropZbCount, tvRecharge,
          tvRechargeSelect, tvWeekPreUserDiffMangaCoinAmount, tvWeekUserRankingNo);
    }
    // getResourceName turns the integer ID into its package:type/entry name so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
