/*
 * Wraps a layout whose root view is also its only bound view, exposed both through getRoot and as
 * vSpacing. Inflation follows the same inflate-then-bind path as the other item bindings, but bind
 * does no ID lookups.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class ItemHomeRecyclerviewSpacingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View vSpacing;

  private ItemHomeRecyclerviewSpacingBinding(@NonNull View rootView, @NonNull View vSpacing) {
    this.rootView = rootView;
    this.vSpacing = vSpacing;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeRecyclerviewSpacingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRecyclerviewSpacingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_recyclerview_spacing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeRecyclerviewSpacingBinding bind(@NonNull View rootView) {
    // With no lookup to fail, this explicit check is the only place a null root is rejected, and
    // the exception message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // vSpacing and rootView are the same object, so any change made through one is seen through
    // the other.
    View vSpacing = rootView;

    return new ItemHomeRecyclerviewSpacingBinding(rootView, vSpacing);
  }
}
