/*
 * Binds the my_vip_detail layout. inflate builds the view tree, and bind collects eighteen
 * required child views by id into final public fields, keeping the RelativeLayout root for
 * getRoot. Every path ends in bind, which either returns a complete binding or throws, so a
 * returned instance never holds a null field. The class keeps no state beyond these view
 * references.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class MyVipDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llAssets;

  @NonNull
  public final ProgressBar pbLevel;

  @NonNull
  public final RelativeLayout rlLevelLayout1;

  /**
   * Typed as ConstraintLayout, unlike the other level layout. The view with id rl_level_layout2
   * must be one, or the typed findViewById result fails its cast in bind.
   */
  @NonNull
  public final ConstraintLayout rlLevelLayout2;

  @NonNull
  public final RelativeLayout rlVipDetail;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvGiving;

  @NonNull
  public final TextView tvGrowSpeed;

  @NonNull
  public final TextView tvGrowValue;

  @NonNull
  public final TextView tvLeftGrowValue;

  @NonNull
  public final TextView tvLeftVipLevel;

  @NonNull
  public final TextView tvReading;

  @NonNull
  public final TextView tvReceive;

  @NonNull
  public final TextView tvRightGrowValue;

  @NonNull
  public final TextView tvRightVipLevel;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvValidity;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private MyVipDetailBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llAssets,
      @NonNull ProgressBar pbLevel, @NonNull RelativeLayout rlLevelLayout1,
      @NonNull ConstraintLayout rlLevelLayout2, @NonNull RelativeLayout rlVipDetail,
      @NonNull Space spaceBottom, @NonNull TextView tvDiscount, @NonNull TextView tvGiving,
      @NonNull TextView tvGrowSpeed, @NonNull TextView tvGrowValue, @NonNull TextView tvLeftGrowValue,
      @NonNull TextView tvLeftVipLevel, @NonNull TextView tvReading, @NonNull TextView tvReceive,
      @NonNull TextView tvRightGrowValue, @NonNull TextView tvRightVipLevel,
      @NonNull TextView tvSave, @NonNull TextView tvValidity) {
    this.rootView = rootView;
    this.llAssets = llAssets;
    this.pbLevel = pbLevel;
    this.rlLevelLayout1 = rlLevelLayout1;
    this.rlLevelLayout2 = rlLevelLayout2;
    this.rlVipDetail = rlVipDetail;
    this.spaceBottom = spaceBottom;
    this.tvDiscount = tvDiscount;
    this.tvGiving = tvGiving;
    this.tvGrowSpeed = tvGrowSpeed;
    this.tvGrowValue = tvGrowValue;
    this.tvLeftGrowValue = tvLeftGrowValue;
    this.tvLeftVipLevel = tvLeftVipLevel;
    this.tvReading = tvReading;
    this.tvReceive = tvReceive;
    this.tvRightGrowValue = tvRightGrowValue;
    this.tvRightVipLevel = tvRightVipLevel;
    this.tvSave = tvSave;
    this.tvValidity = tvValidity;
  }

  /**
   * Overridden with the covariant RelativeLayout return type, so callers get the root without
   * casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyVipDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyVipDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters, with attach set to false. When
    // attachToParent is true the view is added below, so a null parent then fails at addView.
    View root = inflater.inflate(R.layout.my_vip_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and stop at the first missing id. For example, if tv_giving is
   * absent, id holds R.id.tv_giving when the block is left, so the message names that view even if
   * later ids are also missing.
   */
  @NonNull
  public static MyVipDetailBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be named in the exception.
    int id;
    // Leaving this labeled block by break skips the return, so only a fully found set of views
    // reaches the constructor.
    missingId: {
      id = R.id.ll_assets;
      // findViewById searches rootView and its descendants. A view of the wrong class with this id
      // throws ClassCastException on assignment rather than reaching the null check.
      LinearLayout llAssets = rootView.findViewById(id);
      if (llAssets == null) {
        break missingId;
      }

      id = R.id.pb_level;
      ProgressBar pbLevel = rootView.findViewById(id);
      if (pbLevel == null) {
        break missingId;
      }

      id = R.id.rl_level_layout1;
      RelativeLayout rlLevelLayout1 = rootView.findViewById(id);
      if (rlLevelLayout1 == null) {
        break missingId;
      }

      id = R.id.rl_level_layout2;
      ConstraintLayout rlLevelLayout2 = rootView.findViewById(id);
      if (rlLevelLayout2 == null) {
        break missingId;
      }

      id = R.id.rl_vip_detail;
      RelativeLayout rlVipDetail = rootView.findViewById(id);
      if (rlVipDetail == null) {
        break missingId;
      }

      id = R.id.space_bottom;
      Space spaceBottom = rootView.findViewById(id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = rootView.findViewById(id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_giving;
      TextView tvGiving = rootView.findViewById(id);
      if (tvGiving == null) {
        break missingId;
      }

      id = R.id.tv_grow_speed;
      TextView tvGrowSpeed = rootView.findViewById(id);
      if (tvGrowSpeed == null) {
        break missingId;
      }

      id = R.id.tv_grow_value;
      TextView tvGrowValue = rootView.findViewById(id);
      if (tvGrowValue == null) {
        break missingId;
      }

      id = R.id.tv_left_grow_value;
      TextView tvLeftGrowValue = rootView.findViewById(id);
      if (tvLeftGrowValue == null) {
        break missingId;
      }

      id = R.id.tv_left_vip_level;
      TextView tvLeftVipLevel = rootView.findViewById(id);
      if (tvLeftVipLevel == null) {
        break missingId;
      }

      id = R.id.tv_reading;
      TextView tvReading = rootView.findViewById(id);
      if (tvReading == null) {
        break missingId;
      }

      id = R.id.tv_receive;
      TextView tvReceive = rootView.findViewById(id);
      if (tvReceive == null) {
        break missingId;
      }

      id = R.id.tv_right_grow_value;
      TextView tvRightGrowValue = rootView.findViewById(id);
      if (tvRightGrowValue == null) {
        break missingId;
      }

      id = R.id.tv_right_vip_level;
      TextView tvRightVipLevel = rootView.findViewById(id);
      if (tvRightVipLevel == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_validity;
      TextView tvValidity = rootView.findViewById(id);
      if (tvValidity == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, or this cast throws ClassCastException after all
      // lookups have succeeded.
      return new MyVipDetailBinding((RelativeLayout) rootView, llAssets, pbLevel, rlLevelLayout1,
          rlLevelLayout2, rlVipDetail, spaceBottom, tvDiscount, tvGiving, tvGrowSpeed, tvGrowValue,
          tvLeftGrowValue, tvLeftVipLevel, tvReading, tvReceive, tvRightGrowValue, tvRightVipLevel,
          tvSave, tvValidity);
    }
    // getResourceName turns the numeric id into its full resource name for the message. The error
    // is thrown as NullPointerException, not returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
