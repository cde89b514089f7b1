/*
 * Wraps the layout_banner_alimam layout, whose root RelativeLayout is itself the bannerParent
 * view, so the binding holds one view under two fields. bind does no child lookup; it only checks
 * and casts the given root.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class LayoutBannerAlimamBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bannerParent;

  private LayoutBannerAlimamBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bannerParent) {
    this.rootView = rootView;
    this.bannerParent = bannerParent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBannerAlimamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBannerAlimamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_banner_alimam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBannerAlimamBinding bind(@NonNull View rootView) {
    // No findViewById call would surface a null root here, so it is checked explicitly to fail
    // with a named exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // bannerParent and rootView are the same object; a root that is not a RelativeLayout throws
    // ClassCastException.
    RelativeLayout bannerParent = (RelativeLayout) rootView;

    return new LayoutBannerAlimamBinding((RelativeLayout) rootView, bannerParent);
  }
}
