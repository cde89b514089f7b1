/*
 * Wraps the view_screen_classify layout, whose root LinearLayout is also exposed as llScreen. bind
 * does no ID lookups; it checks for null and casts the root.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class ViewScreenClassifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llScreen;

  private ViewScreenClassifyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llScreen) {
    this.rootView = rootView;
    this.llScreen = llScreen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewScreenClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewScreenClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_screen_classify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewScreenClassifyBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView", before any cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // llScreen is the root itself, so a root that is not a LinearLayout throws ClassCastException.
    LinearLayout ll_screen = (LinearLayout) rootView;
    return new ViewScreenClassifyBinding((LinearLayout) rootView, ll_screen);
  }
}
