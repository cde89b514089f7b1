/*
 * Gives typed, ready-made access to the views of the txtview_setting_view layout: a brightness
 * seek bar, image and text controls, and the layouts that hold them. Either inflate overload
 * builds the view tree from the layout resource and passes its root to bind. bind looks up each
 * required child by id in a fixed order and stops at the first one it cannot find. An instance
 * exists only after every lookup has succeeded, and each field is set once in the constructor.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class TxtviewSettingViewBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; bind casts the inflated root to LinearLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SeekBar brightnessSeekBar;

  @NonNull
  public final ImageView ivBrightnessMinus;

  @NonNull
  public final ImageView ivBrightnessPlus;

  @NonNull
  public final ImageView ivFollowSystemBrightness;

  @NonNull
  public final LinearLayout llFollowSystemBrightness;

  /**
   * Holds the same object as rootView: bind takes it from the root itself, not from an id lookup.
   */
  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final LinearLayout llSystemFontRoot;

  @NonNull
  public final RelativeLayout rlBrightnessProgress;

  @NonNull
  public final TextView tvAutoRead;

  @NonNull
  public final TextView tvFontSize;

  @NonNull
  public final TextView tvLeftRightModel;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvPageTurningMode;

  @NonNull
  public final TextView tvSizeMinus;

  @NonNull
  public final TextView tvSizePlus;

  @NonNull
  public final TextView tvTypeface;

  private TxtviewSettingViewBinding(@NonNull LinearLayout rootView,
      @NonNull SeekBar brightnessSeekBar, @NonNull ImageView ivBrightnessMinus,
      @NonNull ImageView ivBrightnessPlus, @NonNull ImageView ivFollowSystemBrightness,
      @NonNull LinearLayout llFollowSystemBrightness, @NonNull LinearLayout llSetting,
      @NonNull LinearLayout llSystemFontRoot, @NonNull RelativeLayout rlBrightnessProgress,
      @NonNull TextView tvAutoRead, @NonNull TextView tvFontSize,
      @NonNull TextView tvLeftRightModel, @NonNull TextView tvMore,
      @NonNull TextView tvPageTurningMode, @NonNull TextView tvSizeMinus,
      @NonNull TextView tvSizePlus, @NonNull TextView tvTypeface) {
    this.rootView = rootView;
    this.brightnessSeekBar = brightnessSeekBar;
    this.ivBrightnessMinus = ivBrightnessMinus;
    this.ivBrightnessPlus = ivBrightnessPlus;
    this.ivFollowSystemBrightness = ivFollowSystemBrightness;
    this.llFollowSystemBrightness = llFollowSystemBrightness;
    this.llSetting = llSetting;
    this.llSystemFontRoot = llSystemFontRoot;
    this.rlBrightnessProgress = rlBrightnessProgress;
    this.tvAutoRead = tvAutoRead;
    this.tvFontSize = tvFontSize;
    this.tvLeftRightModel = tvLeftRightModel;
    this.tvMore = tvMore;
    this.tvPageTurningMode = tvPageTurningMode;
    this.tvSizeMinus = tvSizeMinus;
    this.tvSizePlus = tvSizePlus;
    this.tvTypeface = tvTypeface;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no parent layout params and stays detached until the
   * caller adds getRoot() to a container.
   */
  @NonNull
  public static TxtviewSettingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TxtviewSettingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which is what
    // bind expects; parent still supplies the layout params.
    View root = inflater.inflate(R.layout.txtview_setting_view, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches the whole subtree under rootView. A found view whose type differs from
   * its declared local fails at the assignment with ClassCastException, not with the missing-view
   * error below.
   */
  @NonNull
  public static TxtviewSettingViewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in 'id'.
    int id;
    missingId: {
      id = R.id.brightness_seek_bar;
      SeekBar brightnessSeekBar = rootView.findViewById(id);
      if (brightnessSeekBar == null) {
        break missingId;
      }

      id = R.id.iv_brightness_minus;
      ImageView ivBrightnessMinus = rootView.findViewById(id);
      if (ivBrightnessMinus == null) {
        break missingId;
      }

      id = R.id.iv_brightness_plus;
      ImageView ivBrightnessPlus = rootView.findViewById(id);
      if (ivBrightnessPlus == null) {
        break missingId;
      }

      id = R.id.iv_follow_system_brightness;
      ImageView ivFollowSystemBrightness = rootView.findViewById(id);
      if (ivFollowSystemBrightness == null) {
        break missingId;
      }

      id = R.id.ll_follow_system_brightness;
      LinearLayout llFollowSystemBrightness = rootView.findViewById(id);
      if (llFollowSystemBrightness == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, before the remaining
      // lookups run.
      LinearLayout llSetting = (LinearLayout) rootView;

      id = R.id.ll_system_font_root;
      LinearLayout llSystemFontRoot = rootView.findViewById(id);
      if (llSystemFontRoot == null) {
        break missingId;
      }

      id = R.id.rl_brightness_progress;
      RelativeLayout rlBrightnessProgress = rootView.findViewById(id);
      if (rlBrightnessProgress == null) {
        break missingId;
      }

      id = R.id.tv_auto_read;
      TextView tvAutoRead = rootView.findViewById(id);
      if (tvAutoRead == null) {
        break missingId;
      }

      id = R.id.tv_font_size;
      TextView tvFontSize = rootView.findViewById(id);
      if (tvFontSize == null) {
        break missingId;
      }

      id = R.id.tv_left_right_model;
      TextView tvLeftRightModel = rootView.findViewById(id);
      if (tvLeftRightModel == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_page_turning_mode;
      TextView tvPageTurningMode = rootView.findViewById(id);
      if (tvPageTurningMode == null) {
        break missingId;
      }

      id = R.id.tv_size_minus;
      TextView tvSizeMinus = rootView.findViewById(id);
      if (tvSizeMinus == null) {
        break missingId;
      }

      id = R.id.tv_size_plus;
      TextView tvSizePlus = rootView.findViewById(id);
      if (tvSizePlus == null) {
        break missingId;
      }

      id = R.id.tv_typeface;
      TextView tvTypeface = rootView.findViewById(id);
      if (tvTypeface == null) {
        break missingId;
      }

      return new TxtviewSettingViewBinding((LinearLayout) rootView, brightnessSeekBar,
          ivBrightnessMinus, ivBrightnessPlus, ivFollowSystemBrightness, llFollowSystemBrightness,
          llSetting, llSystemFontRoot, rlBrightnessProgress, tvAutoRead, tvFontSize, tvLeftRightModel,
          tvMore, tvPageTurningMode, tvSizeMinus, tvSizePlus, tvTypeface);
    }
    // Reached only through a break. Example: if tv_more is absent, all lookups before it succeeded
    // and id still holds R.id.tv_more, so the message carries its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a layout that lacks a required view fail at bind time, instead of later
    // when a null field would first be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
