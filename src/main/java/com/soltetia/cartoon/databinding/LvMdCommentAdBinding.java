/*
 * Wraps the lv_md_comment_ad layout, whose root element is itself a DetailCommentAdView. inflate
 * creates that view and passes it to bind. bind returns a holder where getRoot and adview refer to
 * the same object, so callers can reach the custom view through either.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.view.adview.DetailCommentAdView;

public final class LvMdCommentAdBinding implements ViewBinding {
  @NonNull
  private final DetailCommentAdView rootView;

  @NonNull
  public final DetailCommentAdView adview;

  /**
   * rootView and adview are always the same instance when called from bind.
   */
  private LvMdCommentAdBinding(@NonNull DetailCommentAdView rootView,
      @NonNull DetailCommentAdView adview) {
    this.rootView = rootView;
    this.adview = adview;
  }

  @Override
  @NonNull
  public DetailCommentAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static LvMdCommentAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvMdCommentAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned view is the ad view itself rather than the
    // parent.
    View root = inflater.inflate(R.layout.lv_md_comment_ad, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvMdCommentAdBinding bind(@NonNull View rootView) {
    // No child lookup is needed, so the only checks are this null test and the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the ad view itself; a layout with any other root type throws ClassCastException
    // here.
    DetailCommentAdView adview = (DetailCommentAdView) rootView;

    return new LvMdCommentAdBinding((DetailCommentAdView) rootView, adview);
  }
}
