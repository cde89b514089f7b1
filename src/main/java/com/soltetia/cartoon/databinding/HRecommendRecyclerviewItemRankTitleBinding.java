/*
 * Wraps the h_recommend_recyclerview_item_rank_title layout: a RelativeLayout root holding two
 * ImageViews. inflate produces the tree, bind looks up iv_bg then iv_more, and the result exposes
 * both as final fields. A missing view stops binding with a NullPointerException naming its id.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class HRecommendRecyclerviewItemRankTitleBinding implements ViewBinding {
  /**
   * Cast from the view given to bind, so a root of another type raises a ClassCastException before
   * any field is set.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivMore;

  private HRecommendRecyclerviewItemRankTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBg, @NonNull ImageView ivMore) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivMore = ivMore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HRecommendRecyclerviewItemRankTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HRecommendRecyclerviewItemRankTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached. When attachToParent is true, the parent must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.h_recommend_recyclerview_item_rank_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HRecommendRecyclerviewItemRankTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // If iv_bg is missing, the break leaves id at iv_bg, and iv_more is never searched for.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      return new HRecommendRecyclerviewItemRankTitleBinding((RelativeLayout) rootView, ivBg,
          ivMore);
    }
    // The resource name of the failed id is appended to a fixed prefix to form the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
