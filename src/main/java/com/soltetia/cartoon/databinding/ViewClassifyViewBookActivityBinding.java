/*
 * Binds the views of the view_classify_view_book_activity layout, whose RelativeLayout root holds
 * a picture, a marquee title, arrow, collect and close icons, and hour, minute and second
 * countdown text views inside their own containers. Both inflate overloads end in bind, and bind
 * can also be given a root that was inflated elsewhere. bind looks up every child by id and either
 * returns a complete binding or throws. The binding keeps the views in final fields, and getRoot
 * gives the view to place on screen.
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
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.view.AutoMarqueeTextView;

/**
 * The private constructor assigns every field exactly once, and only bind calls it, so any
 * instance holds all fourteen child views, each non-null.
 */
public final class ViewClassifyViewBookActivityBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout so that getRoot can return the narrower type; bind casts the given
   * root to match.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView ivActivityPicture;

  @NonNull
  public final ImageView ivArrowDown;

  @NonNull
  public final ImageView ivBookCollect;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llLimitedTimeFreeRoot;

  @NonNull
  public final RelativeLayout rlActivityRoot;

  @NonNull
  public final RelativeLayout rlCountDownHourRoot;

  @NonNull
  public final RelativeLayout rlCountDownMinuteRoot;

  @NonNull
  public final RelativeLayout rlCountDownSecondRoot;

  @NonNull
  public final RelativeLayout rlTextActivityLayout;

  @NonNull
  public final AutoMarqueeTextView tvActivityTitle;

  @NonNull
  public final TextView tvCountDownHour;

  @NonNull
  public final TextView tvCountDownMinute;

  @NonNull
  public final TextView tvCountDownSecond;

  /**
   * Private so that a binding can only come out of bind, after every lookup has succeeded.
   */
  private ViewClassifyViewBookActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView ivActivityPicture, @NonNull ImageView ivArrowDown,
      @NonNull ImageView ivBookCollect, @NonNull ImageView ivClose,
      @NonNull LinearLayout llLimitedTimeFreeRoot, @NonNull RelativeLayout rlActivityRoot,
      @NonNull RelativeLayout rlCountDownHourRoot, @NonNull RelativeLayout rlCountDownMinuteRoot,
      @NonNull RelativeLayout rlCountDownSecondRoot, @NonNull RelativeLayout rlTextActivityLayout,
      @NonNull AutoMarqueeTextView tvActivityTitle, @NonNull TextView tvCountDownHour,
      @NonNull TextView tvCountDownMinute, @NonNull TextView tvCountDownSecond) {
    this.rootView = rootView;
    this.ivActivityPicture = ivActivityPicture;
    this.ivArrowDown = ivArrowDown;
    this.ivBookCollect = ivBookCollect;
    this.ivClose = ivClose;
    this.llLimitedTimeFreeRoot = llLimitedTimeFreeRoot;
    this.rlActivityRoot = rlActivityRoot;
    this.rlCountDownHourRoot = rlCountDownHourRoot;
    this.rlCountDownMinuteRoot = rlCountDownMinuteRoot;
    this.rlCountDownSecondRoot = rlCountDownSecondRoot;
    this.rlTextActivityLayout = rlTextActivityLayout;
    this.tvActivityTitle = tvActivityTitle;
    this.tvCountDownHour = tvCountDownHour;
    this.tvCountDownMinute = tvCountDownMinute;
    this.tvCountDownSecond = tvCountDownSecond;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container from which to build layout params for the root,
   * and the root is not attached anywhere.
   */
  @NonNull
  public static ViewClassifyViewBookActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewClassifyViewBookActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done separately below, because inflate with attach set to true returns the parent instead of
    // the layout's own root.
    View root = inflater.inflate(R.layout.view_classify_view_book_activity, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewClassifyViewBookActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The lookups run in this fixed order, so if several ids are absent, only the earliest is
    // reported. For example, if both iv_close and tv_count_down_hour are missing, the exception
    // names iv_close. findViewById also matches the root itself and any depth of descendants, not
    // just direct children.
    missingId: {
      id = R.id.iv_activity_picture;
      SimpleDraweeView ivActivityPicture = rootView.findViewById(id);
      if (ivActivityPicture == null) {
        break missingId;
      }

      id = R.id.iv_arrow_down;
      ImageView ivArrowDown = rootView.findViewById(id);
      if (ivArrowDown == null) {
        break missingId;
      }

      id = R.id.iv_book_collect;
      ImageView ivBookCollect = rootView.findViewById(id);
      if (ivBookCollect == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_limited_time_free_root;
      LinearLayout llLimitedTimeFreeRoot = rootView.findViewById(id);
      if (llLimitedTimeFreeRoot == null) {
        break missingId;
      }

      id = R.id.rl_activity_root;
      RelativeLayout rlActivityRoot = rootView.findViewById(id);
      if (rlActivityRoot == null) {
        break missingId;
      }

      id = R.id.rl_count_down_hour_root;
      RelativeLayout rlCountDownHourRoot = rootView.findViewById(id);
      if (rlCountDownHourRoot == null) {
        break missingId;
      }

      id = R.id.rl_count_down_minute_root;
      RelativeLayout rlCountDownMinuteRoot = rootView.findViewById(id);
      if (rlCountDownMinuteRoot == null) {
        break missingId;
      }

      id = R.id.rl_count_down_second_root;
      RelativeLayout rlCountDownSecondRoot = rootView.findViewById(id);
      if (rlCountDownSecondRoot == null) {
        break missingId;
      }

      id = R.id.rl_text_activity_layout;
      RelativeLayout rlTextActivityLayout = rootView.findViewById(id);
      if (rlTextActivityLayout == null) {
        break missingId;
      }

      id = R.id.tv_activity_title;
      AutoMarqueeTextView tvActivityTitle = rootView.findViewById(id);
      if (tvActivityTitle == null) {
        break missingId;
      }

      id = R.id.tv_count_down_hour;
      TextView tvCountDownHour = rootView.findViewById(id);
      if (tvCountDownHour == null) {
        break missingId;
      }

      id = R.id.tv_count_down_minute;
      TextView tvCountDownMinute = rootView.findViewById(id);
      if (tvCountDownMinute == null) {
        break missingId;
      }

      id = R.id.tv_count_down_second;
      TextView tvCountDownSecond = rootView.findViewById(id);
      if (tvCountDownSecond == null) {
        break missingId;
      }

      // This return is reached only when all fourteen lookups are non-null. The cast requires the
      // root to be a RelativeLayout, so any other root type fails here with ClassCastException.
      return new ViewClassifyViewBookActivityBinding((RelativeLayout) rootView, ivActivityPicture,
          ivArrowDown, ivBookCollect, ivClose, llLimitedTimeFreeRoot, rlActivityRoot,
          rlCountDownHourRoot, rlCountDownMinuteRoot, rlCountDownSecondRoot, rlTextActivityLayout,
          tvActivityTitle, tvCountDownHour, tvCountDownMinute, tvCountDownSecond);
    }
    // Reached only through a break, with id still holding the lookup that failed. getResourceName
    // turns the number into its package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
