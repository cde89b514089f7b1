/*
 * Wraps the inflated view_circle_hot_post_ad layout, whose root is a HotTopicAdView. That root is
 * exposed both as getRoot and as adview, so bind performs no lookups by id and only checks for
 * null and casts.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.view.adview.HotTopicAdView;

public final class ViewCircleHotPostAdBinding implements ViewBinding {
  @NonNull
  private final HotTopicAdView rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final HotTopicAdView adview;

  private ViewCircleHotPostAdBinding(@NonNull HotTopicAdView rootView,
      @NonNull HotTopicAdView adview) {
    this.rootView = rootView;
    this.adview = adview;
  }

  @Override
  @NonNull
  public HotTopicAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCircleHotPostAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCircleHotPostAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout root rather than parent. The manual addView below requires a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_circle_hot_post_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCircleHotPostAdBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is any other view type.
    HotTopicAdView adview = (HotTopicAdView) rootView;

    return new ViewCircleHotPostAdBinding((HotTopicAdView) rootView, adview);
  }
}
