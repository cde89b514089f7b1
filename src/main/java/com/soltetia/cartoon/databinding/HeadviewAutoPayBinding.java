/*
 * Wraps the auto-pay header layout, a RelativeLayout with no bound children, so the binding
 * carries only its root. bind does no child lookups; it only rejects a null root and casts.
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

public final class HeadviewAutoPayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private HeadviewAutoPayBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadviewAutoPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadviewAutoPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true the view is added to parent by hand, which
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.headview_auto_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadviewAutoPayBinding bind(@NonNull View rootView) {
    // A null root fails at once with a NullPointerException whose message is just "rootView",
    // before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RelativeLayout throws ClassCastException here.
    return new HeadviewAutoPayBinding((RelativeLayout) rootView);
  }
}
