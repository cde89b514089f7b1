/*
 * Wraps the lv_h_activity layout, whose root is a HomeActivityView. bind does no id lookup: it
 * casts the root and exposes it both as the root and as viewActivity. inflate creates the tree and
 * passes the root to bind.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.view.HomeActivityView;

public final class LvHActivityBinding implements ViewBinding {
  @NonNull
  private final HomeActivityView rootView;

  @NonNull
  public final HomeActivityView viewActivity;

  private LvHActivityBinding(@NonNull HomeActivityView rootView,
      @NonNull HomeActivityView viewActivity) {
    this.rootView = rootView;
    this.viewActivity = viewActivity;
  }

  @Override
  @NonNull
  public HomeActivityView getRoot() {
    return rootView;
  }

  @NonNull
  public static LvHActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view tree; the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvHActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.lv_h_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvHActivityBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, and casting null succeeds, so without this check a null
    // argument would produce a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a HomeActivityView. viewActivity and rootView
    // are the same object.
    HomeActivityView viewActivity = (HomeActivityView) rootView;

    return new LvHActivityBinding((HomeActivityView) rootView, viewActivity);
  }
}
