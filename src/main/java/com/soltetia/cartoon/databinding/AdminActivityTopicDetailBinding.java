/*
 * Binds the admin_activity_topic_detail layout, whose root is a RelativeLayout, to typed fields
 * for its child views. One of these is an included title layout, held as its own
 * LayoutTitleBinding. Both inflate overloads inflate the layout and pass the root to bind, which
 * looks up the ten children in a fixed order. It stops at the first missing one with a
 * NullPointerException naming it. The finished instance holds view references only and keeps no
 * other state.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.view.subview.PostHeadView;

public final class AdminActivityTopicDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flLeftHead;

  /**
   * Wraps the included title layout as a nested binding, not a raw view.
   */
  @NonNull
  public final LayoutTitleBinding icTitle;

  @NonNull
  public final PostHeadView ivLeftHead;

  @NonNull
  public final LinearLayout llPics;

  @NonNull
  public final RelativeLayout llUsername;

  /**
   * Typed as a plain View, so callers get no widget-specific methods for it.
   */
  @NonNull
  public final View lvDivide;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView tvLeftName;

  @NonNull
  public final TextView tvLeftTime;

  @NonNull
  public final TextView tvUserTag;

  private AdminActivityTopicDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flLeftHead, @NonNull LayoutTitleBinding icTitle,
      @NonNull PostHeadView ivLeftHead, @NonNull LinearLayout llPics,
      @NonNull RelativeLayout llUsername, @NonNull View lvDivide, @NonNull TextView tvCenter,
      @NonNull TextView tvLeftName, @NonNull TextView tvLeftTime, @NonNull TextView tvUserTag) {
    this.rootView = rootView;
    this.flLeftHead = flLeftHead;
    this.icTitle = icTitle;
    this.ivLeftHead = ivLeftHead;
    this.llPics = llPics;
    this.llUsername = llUsername;
    this.lvDivide = lvDivide;
    this.tvCenter = tvCenter;
    this.tvLeftName = tvLeftName;
    this.tvLeftTime = tvLeftTime;
    this.tvUserTag = tvUserTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdminActivityTopicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdminActivityTopicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach as false keeps the returned view the layout root; the parent, when given,
    // only supplies layout params here, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.admin_activity_topic_detail, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdminActivityTopicDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      id = R.id.fl_left_head;
      FrameLayout flLeftHead = rootView.findViewById(id);
      if (flLeftHead == null) {
        break missingId;
      }

      id = R.id.ic_title;
      View icTitle = rootView.findViewById(id);
      if (icTitle == null) {
        break missingId;
      }
      // The found ic_title view is handed to LayoutTitleBinding.bind before the remaining lookups,
      // so the field stores that binding; this runs only after the null check above.
      LayoutTitleBinding binding_icTitle = LayoutTitleBinding.bind(icTitle);

      id = R.id.iv_left_head;
      PostHeadView ivLeftHead = rootView.findViewById(id);
      if (ivLeftHead == null) {
        break missingId;
      }

      id = R.id.ll_pics;
      LinearLayout llPics = rootView.findViewById(id);
      if (llPics == null) {
        break missingId;
      }

      id = R.id.ll_username;
      RelativeLayout llUsername = rootView.findViewById(id);
      if (llUsername == null) {
        break missingId;
      }

      id = R.id.lv_divide;
      View lvDivide = rootView.findViewById(id);
      if (lvDivide == null) {
        break missingId;
      }

      id = R.id.tv_center;
      TextView tvCenter = rootView.findViewById(id);
      if (tvCenter == null) {
        break missingId;
      }

      id = R.id.tv_left_name;
      TextView tvLeftName = rootView.findViewById(id);
      if (tvLeftName == null) {
        break missingId;
      }

      id = R.id.tv_left_time;
      TextView tvLeftTime = rootView.findViewById(id);
      if (tvLeftTime == null) {
        break missingId;
      }

      id = R.id.tv_user_tag;
      TextView tvUserTag = rootView.findViewById(id);
      if (tvUserTag == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; a layout with another root type throws
      // ClassCastException even when every child was found.
      return new AdminActivityTopicDetailBinding((RelativeLayout) rootView, flLeftHead,
          binding_icTitle, ivLeftHead, llPics, llUsername, lvDivide, tvCenter, tvLeftName,
          tvLeftTime, tvUserTag);
    }
    // Example: if fl_left_head and ic_title exist but iv_left_head is missing, id holds
    // R.id.iv_left_head at the break, and getResourceName turns it into the full resource name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
