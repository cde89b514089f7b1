/*
 * Wraps the bottom spacer layout, whose root has no children this code looks up, so the binding
 * holds only the root view.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class LayoutDetailBottomSpaceBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private LayoutDetailBottomSpaceBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDetailBottomSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Adds the root to parent only when attachToParent is true; inflation itself never attaches.
   */
  @NonNull
  public static LayoutDetailBottomSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_detail_bottom_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs no id lookups; the only check is an explicit null test that throws NullPointerException
   * with the message rootView before construction.
   */
  @NonNull
  public static LayoutDetailBottomSpaceBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutDetailBottomSpaceBinding(rootView);
  }
}
