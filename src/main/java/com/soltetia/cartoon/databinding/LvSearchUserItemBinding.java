/*
 * Binds the lv_search_user_item layout: a SimpleDraweeView iv_head, ImageViews iv_head_cover and
 * iv_right, a TextView tv_content and a View v_name_line_up, all under a RelativeLayout root. The
 * constructor is private, so callers go through inflate or bind. bind builds an instance only once
 * all five lookups return non-null.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;

public final class LvSearchUserItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as SimpleDraweeView. A view of another type under iv_head makes bind throw
   * ClassCastException at the assignment.
   */
  @NonNull
  public final SimpleDraweeView ivHead;

  @NonNull
  public final ImageView ivHeadCover;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final View vNameLineUp;

  private LvSearchUserItemBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView ivHead, @NonNull ImageView ivHeadCover, @NonNull ImageView ivRight,
      @NonNull TextView tvContent, @NonNull View vNameLineUp) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivHeadCover = ivHeadCover;
    this.ivRight = ivRight;
    this.tvContent = tvContent;
    this.vNameLineUp = vNameLineUp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LvSearchUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attach set to false, so the attachToParent branch is skipped and
    // addView is never called on null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvSearchUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lv_search_user_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvSearchUserItemBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first one missing is reported below.
    int id;
    // Each step sets id before searching, so a break leaves the failing ID in id. For example, if
    // iv_right is missing, the message below names iv_right and tv_content is never searched.
    missingId: {
      id = R.id.iv_head;
      SimpleDraweeView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_head_cover;
      ImageView ivHeadCover = rootView.findViewById(id);
      if (ivHeadCover == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.v_name_line_up;
      View vNameLineUp = rootView.findViewById(id);
      if (vNameLineUp == null) {
        break missingId;
      }

      // The root cast happens only after all lookups, so a missing child is reported before a
      // wrong root type would be.
      return new LvSearchUserItemBinding((RelativeLayout) rootView, ivHead, ivHeadCover, ivRight,
          tvContent, vNameLineUp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
