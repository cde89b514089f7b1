/*
 * Binds the lv_self_fans_item layout: under a RelativeLayout root it resolves three ImageViews, a
 * nested RelativeLayout rl_child and two TextViews. inflate builds the layout and delegates to
 * bind. bind checks the six IDs in a fixed order and either returns a fully populated instance or
 * throws for the first ID not found.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class LvSelfFansItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHeadCover;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  /**
   * A nested RelativeLayout found by ID, unlike rootView, which is the root passed to bind.
   */
  @NonNull
  public final RelativeLayout rlChild;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvGroup;

  private LvSelfFansItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivHeadCover,
      @NonNull ImageView ivLeft, @NonNull ImageView ivRight, @NonNull RelativeLayout rlChild,
      @NonNull TextView tvContent, @NonNull TextView tvGroup) {
    this.rootView = rootView;
    this.ivHeadCover = ivHeadCover;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.rlChild = rlChild;
    this.tvContent = tvContent;
    this.tvGroup = tvGroup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LvSelfFansItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvSelfFansItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false gives the root layout params from that
    // parent without adding it. The addView call below is the only attach step, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.lv_self_fans_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvSelfFansItemBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first one missing is reported below.
    int id;
    missingId: {
      id = R.id.iv_head_cover;
      ImageView ivHeadCover = rootView.findViewById(id);
      if (ivHeadCover == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = rootView.findViewById(id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.rl_child;
      // Must resolve to a RelativeLayout or a subclass; another view type under rl_child makes
      // this assignment throw ClassCastException.
      RelativeLayout rlChild = rootView.findViewById(id);
      if (rlChild == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_group;
      TextView tvGroup = rootView.findViewById(id);
      if (tvGroup == null) {
        break missingId;
      }

      return new LvSelfFansItemBinding((RelativeLayout) rootView, ivHeadCover, ivLeft, ivRight,
          rlChild, tvContent, tvGroup);
    }
    // Reached only via break, with id still holding the last ID tried. For example, if only
    // tv_group is missing, the message names tv_group after the first five lookups have succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
