/*
 * Wraps the layout_circles_head layout, whose root is a SlideShowView exposed both through getRoot
 * and as ssvCircle; both return the same instance. inflate delegates to bind, which only checks
 * and casts the root and performs no lookups.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.view.SlideShowView;

public final class LayoutCirclesHeadBinding implements ViewBinding {
  @NonNull
  private final SlideShowView rootView;

  @NonNull
  public final SlideShowView ssvCircle;

  private LayoutCirclesHeadBinding(@NonNull SlideShowView rootView,
      @NonNull SlideShowView ssvCircle) {
    this.rootView = rootView;
    this.ssvCircle = ssvCircle;
  }

  @Override
  @NonNull
  public SlideShowView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCirclesHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCirclesHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; when attachToParent is true the view is added below, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_circles_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCirclesHeadBinding bind(@NonNull View rootView) {
    // A null cast would succeed silently, so a null root is rejected here with a
    // NullPointerException labelled rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a SlideShowView.
    SlideShowView ssvCircle = (SlideShowView) rootView;

    return new LayoutCirclesHeadBinding((SlideShowView) rootView, ssvCircle);
  }
}
